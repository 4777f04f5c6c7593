/*
 * Creates BannerLoader instances whose dependencies are held in Kotlin lazy fields. Each
 * dependency is built on the first create call and shared by every later loader from the same
 * factory, while each loader gets its own new VersionChecker.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BannerLoaderFactory {
    public final Lazy errorMapperLazy = LazyKt.lazy(BannerErrorMapperSupplier.INSTANCE);
    /**
     * Unlike the other suppliers, this one is given the factory instance itself.
     */
    public final Lazy sdkInitializerLazy = LazyKt.lazy(new BannerSdkInitializerSupplier(this));
    public final Lazy bannerFactoryLazy = LazyKt.lazy(BannerFactorySupplier.INSTANCE);
    public final Lazy configProviderLazy = LazyKt.lazy(BannerConfigProviderSupplier.INSTANCE);
    public final Lazy loadCallbackHelperLazy = LazyKt.lazy(BannerLoadCallbackHelperSupplier.INSTANCE);

    public final BannerLoader create(Context context, Banner.BannerSize size) {
        return new BannerLoader(context, size, (SdkInitializer) this.sdkInitializerLazy.getValue(), (BannerFactory) this.bannerFactoryLazy.getValue(), (ConfigProvider) this.configProviderLazy.getValue(), (LoadCallbackHelper) this.loadCallbackHelperLazy.getValue(), new VersionChecker());
    }
}
