// Ad SDK stand-in: b() keeps what it is handed.
package com.startapp.sdk.internal;

public final class fe {

    public k0_2 request;
    public j0 response;

    public void b(k0_2 request, j0 response) {
        this.request = request;
        this.response = response;
    }
}
