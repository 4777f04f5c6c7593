// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.error.Error;

public interface NativeAdListener {
    void onAdLoadSuccess(String placementId, NativeAd ad);
    void onAdLoadFailed(String placementId, Error error);
    default void onAdClicked(String placementId) {}
    default void onAdDisplayed(String placementId) {}
    default void onAdDisplayFailed(String placementId, Error error) {}
}
