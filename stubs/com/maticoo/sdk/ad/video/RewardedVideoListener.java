// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class RewardedVideoListener {
    public void onRewardedVideoAdLoadSuccess(String adUnitId) {}
    public void onRewardedVideoAdLoadFailed(String adUnitId, Error error) {}
    public void onRewardedVideoAdStarted(String adUnitId) {}
    public void onRewardedVideoAdShowFailed(String adUnitId, Error error) {}
    public void onRewardedVideoAdClicked(String adUnitId) {}
    public void onRewardedVideoAdRewarded(String adUnitId) {}
    public void onRewardedVideoAdClosed(String adUnitId) {}
}
