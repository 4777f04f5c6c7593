// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;

/** Passes the banner events on to the mediation listener. */
public final class BannerListenerForwarder {
    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;
    public final ErrorMapper errorMapper;

    public BannerListenerForwarder(MediatedBannerAdapter.MediatedBannerAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public void notifyClicked() { listener.onAdClicked(); }

    public void notifyLeftApplication() { listener.onAdLeftApplication(); }

    public void notifyLoaded(View bannerView) { listener.onAdLoaded(bannerView); }

    public void notifyFailedToLoad(int errorCode, String message) {
        listener.onAdFailedToLoad(ErrorMapper.createError(errorCode, message));
    }
}
