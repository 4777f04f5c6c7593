/*
 * Supplies the ribbons feature's dependencies, with each binding scoped per feature so one
 * instance is shared within that scope. The API is built from the shared network call factory, and
 * the interactor wraps that API. The decorator is fetched from the app-level component.
 */
package by.zalrezo.re.listing.di

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.AndroidColorParser
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.ribbons.ui.RibbonDecorator
import dagger.Module
import dagger.Provides

/**
 * DI module for the ribbons-related dependencies.
 */
@Module
open class RibbonsModule {

    @PerFeature
    @Provides
    fun providesRibbonsApi(networkApi: NetworkApi): RibbonsApi = RibbonsApi.createApi(networkApi.callFactory)

    /**
     * The color parser and dispatcher provider are created here instead of being injected.
     */
    @PerFeature
    @Provides
    fun providesRibbonsInteractor(ribbonsApi: RibbonsApi) = RibbonsInteractor(ribbonsApi, AndroidColorParser(), DispatcherProvider())

    @PerFeature
    @Provides
    fun providesRibbonsDecorator(appProvider: AppProvider): RibbonDecorator =
        // RibbonDecorator is an interface now; its one implementation lives in the app graph.
        app.di2.AppComponent.get(appProvider.app()).ribbonDecorator()
}
