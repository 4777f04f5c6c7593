// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import android.view.View;

/** Holds the banner view a load produced. */
public final class MaticooBannerAdHolder implements BannerAdHolder {
    public final View bannerView;

    public MaticooBannerAdHolder(View bannerView) {
        this.bannerView = bannerView;
    }
}
