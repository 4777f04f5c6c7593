// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** Shrinker-named (g_2) interstitial listener registry as zmi.kt uses it: a = load listeners, b = show listeners. */
public final class g_2 {
    public final InterstitialLoadListeners a = new InterstitialLoadListeners();
    public final TargetRegistry<InterstitialTarget> b = new TargetRegistry<>();
}
