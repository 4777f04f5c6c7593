// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;

/** The loaded native ad as the mediation listener receives it: its assets. */
public final class MaticooMediatedNativeAd implements MediatedNativeAd {
    public final NativeAdWrapper nativeAdWrapper;
    public final MediatedNativeAdAssets assets;
    public final ProviderDecorator providerDecorator;

    public MaticooMediatedNativeAd(NativeAdWrapper nativeAdWrapper, MediatedNativeAdAssets assets, ProviderDecorator providerDecorator) {
        this.nativeAdWrapper = nativeAdWrapper;
        this.assets = assets;
        this.providerDecorator = providerDecorator;
    }

    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return assets;
    }
}
