// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

/** Reports a rewarded ad that is already cached as loaded. */
public final class RewardedReadyAction {
    public final RewardedListenerForwarder listener;

    public RewardedReadyAction(RewardedListenerForwarder listener) {
        this.listener = listener;
    }

    public void invoke() {
        listener.notifyLoaded();
    }
}
