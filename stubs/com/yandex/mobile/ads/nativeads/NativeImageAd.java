// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

public interface NativeImageAd extends NativeGenericAd {
    void bindImageAd(NativeImageAdView view) throws NativeAdException;
}
