// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The rewarded listener registry by the names MaticooRewardedAdapter uses (the same lists as i0_2 a and b). */
public final class RewardedListenerRegistry extends i0_2 {
    public final RewardedLoadListeners loadListeners = a;
    public final TargetRegistry<RewardedTarget> showListeners = b;
}
