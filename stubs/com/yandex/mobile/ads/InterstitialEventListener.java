// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    default void onInterstitialLoaded() {}
    default void onInterstitialFailedToLoad(AdRequestError error) {}
    default void onInterstitialShown() {}
    default void onInterstitialDismissed() {}
    default void onAdLeftApplication() {}
    default void onAdOpened() {}
    default void onAdClosed() {}
}
