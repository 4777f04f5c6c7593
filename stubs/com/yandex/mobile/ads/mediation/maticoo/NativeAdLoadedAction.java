// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.maticoo.sdk.ad.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a loaded native ad to the consumer its loader holder keeps (the Java form of zmn.kt). */
public final class NativeAdLoadedAction implements Function1<NativeAd, Unit> {
    public final NativeAdLoaderHolder holder;

    public NativeAdLoadedAction(NativeAdLoaderHolder holder) {
        this.holder = holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(NativeAd ad) {
        holder.adConsumer.invoke(ad);
        return Unit.INSTANCE;
    }
}
