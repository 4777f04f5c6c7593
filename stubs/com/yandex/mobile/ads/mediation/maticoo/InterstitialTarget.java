// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

/** One interstitial listener waiting for SDK events: a = its placement id, b = its mediation listener (the names zmi.kt reads). */
public final class InterstitialTarget {
    public final String a;
    public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener b;

    public InterstitialTarget(String placementId, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        this.a = placementId;
        this.b = listener;
    }
}
