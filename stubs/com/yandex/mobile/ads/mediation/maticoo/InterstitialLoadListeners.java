// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The interstitial load listeners: a(id) reports a load, a(id, code, message) a load error, to the targets of that placement. */
public final class InterstitialLoadListeners extends TargetRegistry<InterstitialTarget> {
    private final MaticooErrorFactory errorFactory = new MaticooErrorFactory();

    public void a(String placementId) {
        for (InterstitialTarget t : targets(placementId)) {
            if (placementId.equals(t.a)) t.b.onInterstitialLoaded();
        }
    }

    public void a(String placementId, int code, String message) {
        for (InterstitialTarget t : targets(placementId)) {
            if (placementId.equals(t.a)) t.b.onInterstitialFailedToLoad(errorFactory.toRequestError(code, message));
        }
    }
}
