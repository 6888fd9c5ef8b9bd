// Ad SDK stand-in: a banner request; a() hands the finished request to its callback.
package com.startapp.sdk.ads.banner;

public final class BannerRequest {

    public interface Callback {
        void onFinished(BannerCreator creator, String message);
    }

    public static void a(BannerRequest request, Callback callback, BannerCreator creator, String message) {
        callback.onFinished(creator, message);
    }
}
