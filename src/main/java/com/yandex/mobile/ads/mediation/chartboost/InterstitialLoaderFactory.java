/*
 * Builds InterstitialLoader objects from dependencies held in Kotlin lazy fields. Each dependency
 * is created on first use and then shared by all loaders from this factory, while every loader
 * gets its own VersionChecker.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InterstitialLoaderFactory {
    public final Lazy errorMapperLazy = LazyKt.lazy(InterstitialErrorMapperSupplier.INSTANCE);
    /**
     * Only this supplier is handed the factory itself.
     */
    public final Lazy sdkInitializerLazy = LazyKt.lazy(new InterstitialSdkInitializerSupplier(this));
    public final Lazy interstitialFactoryLazy = LazyKt.lazy(InterstitialFactorySupplier.INSTANCE);
    public final Lazy configProviderLazy = LazyKt.lazy(InterstitialConfigProviderSupplier.INSTANCE);
    public final Lazy loadCallbackHelperLazy = LazyKt.lazy(InterstitialLoadCallbackHelperSupplier.INSTANCE);

    public final InterstitialLoader create(Context context) {
        return new InterstitialLoader(context, (SdkInitializer) this.sdkInitializerLazy.getValue(), (InterstitialFactory) this.interstitialFactoryLazy.getValue(), (ConfigProvider) this.configProviderLazy.getValue(), (LoadCallbackHelper) this.loadCallbackHelperLazy.getValue(), new VersionChecker());
    }
}
