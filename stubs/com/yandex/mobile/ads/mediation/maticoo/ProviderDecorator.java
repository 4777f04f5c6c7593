// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** Wraps the native ad wrapper for MaticooMediatedNativeAd; the copied adapter calls no member of it. */
public final class ProviderDecorator {
    public final NativeAdWrapper nativeAdWrapper;

    public ProviderDecorator(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }
}
