// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.maticoo.sdk.ad.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shrinker-named (zmo) loader holder as zmn.kt uses it (NativeAdLoaderHolder is its named form): a(ad) hands the ad to its consumer. */
public final class zmo {
    public final Function1<? super NativeAd, Unit> adConsumer;

    public zmo(Function1<? super NativeAd, Unit> adConsumer) {
        this.adConsumer = adConsumer;
    }

    public void a(NativeAd ad) {
        adConsumer.invoke(ad);
    }
}
