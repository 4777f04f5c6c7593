// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The rewarded load listeners: a(id) reports a load, a(id, code, message) a load error, to the targets of that placement. */
public final class RewardedLoadListeners extends TargetRegistry<RewardedTarget> {
    private final MaticooErrorFactory errorFactory = new MaticooErrorFactory();

    public void a(String placementId) {
        for (RewardedTarget t : targets(placementId)) {
            if (placementId.equals(t.a)) t.b.onRewardedAdLoaded();
        }
    }

    public void a(String placementId, int code, String message) {
        for (RewardedTarget t : targets(placementId)) {
            if (placementId.equals(t.a)) t.b.onRewardedAdFailedToLoad(errorFactory.toRequestError(code, message));
        }
    }
}
