// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

/** What one native load reports to: its context, error factory and mediation listener (the factories are only held). */
public final class NativeLoadContext {
    public final Context context;
    public final MaticooErrorFactory errorFactory;
    public final MediatedNativeAdapterListener listener;
    public final AssetFactoryProvider assetFactoryProvider;
    public final NativeRendererFactory rendererFactory;
    public final MediatedNativeAdFactory mediatedNativeAdFactory;

    public NativeLoadContext(Context context, MaticooErrorFactory errorFactory, MediatedNativeAdapterListener listener,
            AssetFactoryProvider assetFactoryProvider, NativeRendererFactory rendererFactory,
            MediatedNativeAdFactory mediatedNativeAdFactory) {
        this.context = context;
        this.errorFactory = errorFactory;
        this.listener = listener;
        this.assetFactoryProvider = assetFactoryProvider;
        this.rendererFactory = rendererFactory;
        this.mediatedNativeAdFactory = mediatedNativeAdFactory;
    }
}
