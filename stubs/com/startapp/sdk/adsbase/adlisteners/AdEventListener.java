// Ad SDK stand-in: told the result of an ad request.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {

    void onAdResult(Ad ad, String message);
}
