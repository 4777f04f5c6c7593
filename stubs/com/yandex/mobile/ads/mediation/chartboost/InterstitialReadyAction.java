// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

/** Reports an interstitial that is already cached as loaded. */
public final class InterstitialReadyAction {
    public final InterstitialListenerWrapper listener;

    public InterstitialReadyAction(InterstitialListenerWrapper listener) {
        this.listener = listener;
    }

    public void invoke() {
        listener.notifyLoaded();
    }
}
