// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import java.util.List;

public interface SliderAd {
    void bindSliderAd(NativeAdViewBinder binder) throws NativeAdException;
    List<NativeAd> getNativeAds();
}
