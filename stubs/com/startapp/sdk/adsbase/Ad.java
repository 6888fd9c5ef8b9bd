// Ad SDK stand-in: an ad; only handed on.
package com.startapp.sdk.adsbase;

public final class Ad {
}
