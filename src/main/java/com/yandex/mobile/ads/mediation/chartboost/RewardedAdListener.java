/*
 * Receives rewarded-ad callbacks through the r70.e_2 interface and forwards them to a
 * RewardedListenerForwarder. Successful clicks report a click and leaving the application,
 * successful shows and loads report shown and loaded, and load errors pass the SDK error code and
 * exception message. Dismiss, impression and reward events go directly to the forwarder's listener
 * field. Click and show errors are not forwarded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

import java.util.Objects;

public final class RewardedAdListener implements r70.e_2 {
    public final RewardedListenerForwarder listener;

    public RewardedAdListener(RewardedListenerForwarder rewardedListenerForwarder) {
        this.listener = rewardedListenerForwarder;
    }

    @Override
    public final void onAdClicked(s70.b_2 clickEvent, ClickError clickError) {
        clickEvent.a().getLocation();
        if (clickError != null) {
            clickError.toString();
        } else {
            this.listener.notifyClicked();
            this.listener.notifyLeftApplication();
        }
    }

    @Override
    public final void onAdDismiss(s70.c_2 dismissEvent) {
        this.listener.listener.onRewardedAdDismissed();
    }

    @Override
    public final void onAdLoaded(s70.a_2 loadEvent, CacheError cacheError) {
        loadEvent.a().getLocation();
        if (cacheError != null) {
            cacheError.toString();
            RewardedListenerForwarder rewardedListenerForwarder = this.listener;
            int errorCode = cacheError.a().getErrorCode();
            Throwable exception = cacheError.b();
            // When the cache error carries no exception, the message passed on is null.
            rewardedListenerForwarder.notifyFailedToLoad(errorCode, exception != null ? exception.getMessage() : null);
            return;
        }
        this.listener.notifyLoaded();
    }

    @Override
    public final void onAdRequestedToShow(s70.f_2 showAdEvent) {
        Objects.toString(showAdEvent);
    }

    @Override
    public final void onAdShown(s70.f_2 showAdEvent, ShowError showError) {
        showAdEvent.a().getLocation();
        if (showError != null) {
            showError.toString();
        } else {
            this.listener.notifyShown();
        }
    }

    @Override
    public final void onImpressionRecorded(s70.d_2 impressionEvent) {
        this.listener.listener.onAdImpression();
    }

    @Override
    public final void onRewardEarned(s70.e_2 rewardEvent) {
        // The reward is reported with null, so no amount or type from the SDK event reaches the
        // framework.
        this.listener.listener.onRewarded(null);
    }
}
