// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

/** Held by the loaders; the copied adapter calls no member of it. */
public final class LoadCallbackHelper {
}
