// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** Held by the native load; the copied adapter calls no member of it. */
public final class MediatedNativeAdFactory {
}
