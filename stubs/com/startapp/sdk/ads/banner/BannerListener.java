// Ad SDK stand-in: told when a banner view arrives.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View banner);
}
