// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads;

public interface AdEventListener {
    default void onAdLoaded() {}
    default void onAdFailedToLoad(AdRequestError error) {}
    default void onAdOpened() {}
    default void onAdClosed() {}
    default void onAdLeftApplication() {}
    default void onLeftApplication() {}
    default void onReturnedToApplication() {}
    default void onAdClicked() {}
}
