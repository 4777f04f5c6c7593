/*
 * Receives interstitial callbacks through the r70.d_2 interface and forwards them to an
 * InterstitialListenerWrapper. Successful clicks report a click plus leaving the application, a
 * successful show reports shown, and a successful load reports loaded. Load errors carry the SDK
 * error code and exception message. Dismiss and impression events call the wrapper's listener
 * field directly, and click and show errors are not forwarded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

import java.util.Objects;

public final class InterstitialAdListener implements r70.d_2 {
    public final InterstitialListenerWrapper listener;

    public InterstitialAdListener(InterstitialListenerWrapper interstitialListenerWrapper) {
        this.listener = interstitialListenerWrapper;
    }

    @Override
    public final void onAdClicked(s70.b_2 clickEvent, ClickError clickError) {
        clickEvent.a().getLocation();
        if (clickError != null) {
            Objects.toString(clickError.a());
        } else {
            this.listener.notifyClicked();
            this.listener.notifyLeftApplication();
        }
    }

    @Override
    public final void onAdDismiss(s70.c_2 dismissEvent) {
        this.listener.listener.onInterstitialDismissed();
    }

    @Override
    public final void onAdLoaded(s70.a_2 loadEvent, CacheError cacheError) {
        loadEvent.a().getLocation();
        if (cacheError != null) {
            Objects.toString(cacheError.b());
            InterstitialListenerWrapper interstitialListenerWrapper = this.listener;
            int errorCode = cacheError.a().getErrorCode();
            Throwable exception = cacheError.b();
            // A cache error with no exception passes a null message along with its code.
            interstitialListenerWrapper.notifyFailedToLoad(errorCode, exception != null ? exception.getMessage() : null);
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
            Objects.toString(showError.a());
        } else {
            this.listener.notifyShown();
        }
    }

    @Override
    public final void onImpressionRecorded(s70.d_2 impressionEvent) {
        this.listener.listener.onAdImpression();
    }
}
