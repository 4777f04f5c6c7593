// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** Shrinker-named (i0_2) rewarded listener registry as zmr.kt uses it: a = load listeners, b = show listeners. */
public class i0_2 {
    public final RewardedLoadListeners a = new RewardedLoadListeners();
    public final TargetRegistry<RewardedTarget> b = new TargetRegistry<>();
}
