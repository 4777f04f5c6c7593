// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.ad.nativead.NativeAd;

/** Holds the loaded native ad for NativeAdWrapper; the copied adapter calls no member of it. */
public final class NativeAdHandle {
    public final NativeAd nativeAd;

    public NativeAdHandle(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
