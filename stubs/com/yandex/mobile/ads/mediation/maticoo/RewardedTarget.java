// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

/** One rewarded adapter waiting for SDK events: a = its placement id, b = its mediation listener (the names zmr.kt reads). */
public final class RewardedTarget {
    public final String a;
    public final MediatedRewardedAdapterListener b;

    public RewardedTarget(String placementId, MediatedRewardedAdapterListener listener) {
        this.a = placementId;
        this.b = listener;
    }
}
