// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class NativeAdListener {
    public abstract void onAdLoadSuccess(String placementId, NativeAd ad);
    public abstract void onAdLoadFailed(String placementId, Error error);
    public void onAdClicked(String placementId) {}
    public void onAdDisplayed(String placementId) {}
    public void onAdDisplayFailed(String placementId, Error error) {}
}
