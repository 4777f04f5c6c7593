// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

/** Holds a loaded banner; the copied adapter only passes it on. */
public interface BannerAdHolder {
}
