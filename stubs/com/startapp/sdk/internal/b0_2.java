// Ad SDK stand-in: a() tells the listener about the ad, with the message.
package com.startapp.sdk.internal;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class b0_2 {

    public static void a(Context context, AdEventListener listener, Ad ad, String message) {
        listener.onAdResult(ad, message);
    }
}
