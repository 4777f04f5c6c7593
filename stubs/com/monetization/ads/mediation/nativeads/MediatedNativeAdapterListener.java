// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.nativeads;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public interface MediatedNativeAdapterListener {
    void onAdFailedToLoad(MediatedAdRequestError error);
    default void onAppInstallAdLoaded(MediatedNativeAd ad) {}
    default void onContentAdLoaded(MediatedNativeAd ad) {}
    default void onAdClicked() {}
    default void onAdLeftApplication() {}
    default void onAdImpression() {}
    default void onAdOpened() {}
    default void onAdClosed() {}
}
