package by.zalrezo.adview.di

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.ribbons.ui.RibbonDecorator
import dagger.Module
import dagger.Provides

/**
 * Ribbon dependencies are scoped per feature, so one feature shares a single API, interactor and
 * decorator.
 */
@Module
open class RibbonsModule {

    /**
     * Reuses the app's call factory so ribbon requests share its network setup.
     */
    @PerFeature
    @Provides
    fun providesRibbonsApi(networkApi: NetworkApi): RibbonsApi =
        RibbonsApi.get(networkApi.callFactory)

    @PerFeature
    @Provides
    fun providesRibbonsInteractor(ribbonsApi: RibbonsApi) = RibbonsInteractor(ribbonsApi)

    @PerFeature
    @Provides
    fun providesRibbonsDecorator(
        ribbonsInteractor: RibbonsInteractor,
        schedulersProvider: SchedulersProvider,
        appLocale: AppLocale
    ) = RibbonDecorator(ribbonsInteractor, schedulersProvider, appLocale)
}
