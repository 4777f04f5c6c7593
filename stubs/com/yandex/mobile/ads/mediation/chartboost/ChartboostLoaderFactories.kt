// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

/** The loader factories the adapter bases take. */
object LoaderFactories {
    @JvmStatic
    fun interstitialLoaderFactory(): InterstitialLoaderFactory = InterstitialLoaderFactory()

    @JvmStatic
    fun rewardedLoaderFactory(): RewardedLoaderFactory = RewardedLoaderFactory()
}

/** Starts nothing: in this stand-in there is no Chartboost session, and every load reports no fill. */
internal val noSdkStart = SdkInitializer { _, _, _, _, _ -> }

/** Mediation type and adapter version: the sources give neither, so both stay empty. */
internal fun emptyConfig() = ConfigProvider("", "")

/** Makes a rewarded loader per load, like InterstitialLoaderFactory does for interstitials. */
class RewardedLoaderFactory {
    fun create(context: Context): RewardedLoader =
        RewardedLoader(context, noSdkStart, RewardedFactory(), emptyConfig(), LoadCallbackHelper(), VersionChecker())
}

object InterstitialErrorMapperSupplier : () -> ErrorMapper {
    override fun invoke() = ErrorMapper()
}

class InterstitialSdkInitializerSupplier(private val factory: InterstitialLoaderFactory) : () -> SdkInitializer {
    override fun invoke() = noSdkStart
}

object InterstitialFactorySupplier : () -> InterstitialFactory {
    override fun invoke() = InterstitialFactory()
}

object InterstitialConfigProviderSupplier : () -> ConfigProvider {
    override fun invoke() = emptyConfig()
}

object InterstitialLoadCallbackHelperSupplier : () -> LoadCallbackHelper {
    override fun invoke() = LoadCallbackHelper()
}

/** Held by the banner loader; the copied adapter calls no member of it. */
class BannerFactory

/** The banner loader BannerLoaderFactory makes; no copied file calls a member of it (there is no banner adapter). */
class BannerLoader(
    val context: Context,
    val size: com.chartboost.sdk.ads.Banner.BannerSize,
    val sdkInitializer: SdkInitializer,
    val bannerFactory: BannerFactory,
    val configProvider: ConfigProvider,
    val loadCallbackHelper: LoadCallbackHelper,
    val versionChecker: VersionChecker
)

object BannerErrorMapperSupplier : () -> ErrorMapper {
    override fun invoke() = ErrorMapper()
}

class BannerSdkInitializerSupplier(private val factory: BannerLoaderFactory) : () -> SdkInitializer {
    override fun invoke() = noSdkStart
}

object BannerFactorySupplier : () -> BannerFactory {
    override fun invoke() = BannerFactory()
}

object BannerConfigProviderSupplier : () -> ConfigProvider {
    override fun invoke() = emptyConfig()
}

object BannerLoadCallbackHelperSupplier : () -> LoadCallbackHelper {
    override fun invoke() = LoadCallbackHelper()
}
