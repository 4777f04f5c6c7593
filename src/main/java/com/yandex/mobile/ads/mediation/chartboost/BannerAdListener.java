/*
 * Receives banner callbacks through the r70.b_2 interface and passes them on as calls to a
 * BannerListenerForwarder. A successful click reports both a click and leaving the application. A
 * load error passes the SDK error code and the exception message, and a successful load hands over
 * the banner view given at construction. Show callbacks forward nothing, and impressions go
 * straight to the forwarder's listener field.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

import java.util.Objects;

public final class BannerAdListener implements r70.b_2 {
    public final BannerListenerForwarder adapterListener;
    /**
     * Holds the same Banner given to the constructor, typed as a View, and is passed only to
     * notifyLoaded.
     */
    public final View bannerView;

    public BannerAdListener(BannerListenerForwarder bannerListenerForwarder, Banner bannerView) {
        this.adapterListener = bannerListenerForwarder;
        this.bannerView = bannerView;
    }

    @Override
    public final void onAdClicked(s70.b_2 clickEvent, ClickError clickError) {
        clickEvent.a().getLocation();
        if (clickError != null) {
            clickError.toString();
        } else {
            this.adapterListener.notifyClicked();
            this.adapterListener.notifyLeftApplication();
        }
    }

    @Override
    public final void onAdLoaded(s70.a_2 loadEvent, CacheError cacheError) {
        loadEvent.a().getLocation();
        if (cacheError != null) {
            cacheError.toString();
            BannerListenerForwarder bannerListenerForwarder = this.adapterListener;
            int errorCode = cacheError.a().getErrorCode();
            Throwable exception = cacheError.b();
            bannerListenerForwarder.notifyFailedToLoad(errorCode, exception != null ? exception.getMessage() : null);
            return;
        }
        this.adapterListener.notifyLoaded(this.bannerView);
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
        }
    }

    @Override
    public final void onImpressionRecorded(s70.d_2 impressionEvent) {
        this.adapterListener.listener.onAdImpression();
    }
}
