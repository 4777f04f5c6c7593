// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.rewarded;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public interface MediatedRewardedAdapterListener {
    void onRewardedAdLoaded();
    void onRewardedAdFailedToLoad(MediatedAdRequestError error);
    default void onRewardedAdShown() {}
    default void onRewardedAdDismissed() {}
    default void onRewardedAdClicked() {}
    default void onRewardedAdLeftApplication() {}
    default void onAdImpression() {}
    default void onRewarded(MediatedReward reward) {}
}
