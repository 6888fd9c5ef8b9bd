// Ad SDK stand-in: what makes a banner; only handed on.
package com.startapp.sdk.ads.banner;

public final class BannerCreator {
}
