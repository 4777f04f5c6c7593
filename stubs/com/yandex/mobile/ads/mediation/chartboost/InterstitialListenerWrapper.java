// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

/** Passes the interstitial events on to the mediation listener. */
public final class InterstitialListenerWrapper {
    public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
    public final ErrorMapper errorMapper;

    public InterstitialListenerWrapper(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener, ErrorMapper errorMapper) {
        this.listener = listener;
        this.errorMapper = errorMapper;
    }

    public void notifyClicked() { listener.onInterstitialClicked(); }

    public void notifyLeftApplication() { listener.onInterstitialLeftApplication(); }

    public void notifyLoaded() { listener.onInterstitialLoaded(); }

    public void notifyShown() { listener.onInterstitialShown(); }

    public void notifyFailedToLoad(int errorCode, String message) {
        listener.onInterstitialFailedToLoad(ErrorMapper.createError(errorCode, message));
    }
}
