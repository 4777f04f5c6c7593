// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.maticoo.sdk.ad.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores a loaded native ad in its adapter, so getAdObject() can report it. */
public final class NativeAdSetter implements Function1<NativeAd, Unit> {
    public final MaticooNativeAdapter adapter;

    public NativeAdSetter(MaticooNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        adapter.nativeAd = ad;
        return Unit.INSTANCE;
    }
}
