// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

/** Every load reports that no ad is available. */
public class SliderAdLoader {
    private SliderAdLoadListener listener;

    public SliderAdLoader(Context context) {}

    public void setSliderAdLoadListener(SliderAdLoadListener l) { listener = l; }

    public void loadSlider(NativeAdRequestConfiguration configuration) {
        if (listener != null) listener.onSliderAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL, "No ads: stand-in SDK"));
    }

    public void cancelLoading() {}
}
