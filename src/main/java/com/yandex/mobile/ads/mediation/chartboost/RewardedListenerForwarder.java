/*
 * Wraps the framework's rewarded listener in one-line forwarding methods. Only notifyFailedToLoad
 * does extra work, turning an SDK error code and message into a MediatedAdRequestError. Both
 * fields are public and are read directly by RewardedAdListener and RewardedLoader for events that
 * have no helper here.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedListenerForwarder {
    public final ErrorMapper errorMapper;
    public final MediatedRewardedAdapterListener listener;

    public RewardedListenerForwarder(MediatedRewardedAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public final void notifyClicked() {
        this.listener.onRewardedAdClicked();
    }

    public final void notifyLeftApplication() {
        this.listener.onRewardedAdLeftApplication();
    }

    public final void notifyLoaded() {
        this.listener.onRewardedAdLoaded();
    }

    public final void notifyShown() {
        this.listener.onRewardedAdShown();
    }

    public final void notifyFailedToLoad(int errorCode, String message) {
        this.errorMapper.getClass();
        this.listener.onRewardedAdFailedToLoad(ErrorMapper.createError(errorCode, message));
    }
}
