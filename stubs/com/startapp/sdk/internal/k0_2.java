// Ad SDK stand-in: a value handed to fe.b.
package com.startapp.sdk.internal;

public final class k0_2 {
}
