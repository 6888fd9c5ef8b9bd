// Ad SDK stand-in: a() keeps the key and value it is handed.
package com.startapp.sdk.internal;

public final class zc {

    public String key;
    public String value;

    public void a(String key, String value, Object extra) {
        this.key = key;
        this.value = value;
    }
}
