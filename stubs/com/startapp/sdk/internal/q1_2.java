// Ad SDK stand-in: a() tells the listener that the banner view was received.
package com.startapp.sdk.internal;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

public final class q1_2 {

    public static void a(Context context, BannerListener listener, View banner) {
        listener.onReceiveAd(banner);
    }
}
