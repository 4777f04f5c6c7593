// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class InterstitialAdListener {
    public void onAdLoadSuccess(String adUnitId) {}
    public void onAdLoadFailed(String adUnitId, Error error) {}
    public void onAdDisplayed(String adUnitId) {}
    public void onAdDisplayFailed(String adUnitId, Error error) {}
    public void onAdClicked(String adUnitId) {}
    public void onAdClosed(String adUnitId) {}
}
