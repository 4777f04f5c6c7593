// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.ImpressionData;

public interface NativeAdEventListener {
    default void onAdClicked() {}
    default void onLeftApplication() {}
    default void onReturnedToApplication() {}
    default void onImpression(ImpressionData impressionData) {}
}
