/*
 * Dagger module for the ribbons feature, with every binding scoped per feature. The NetworkApi
 * call factory builds RibbonsApi, which is passed into RibbonsInteractor together with a color
 * parser and a dispatcher provider.
 */
package by.zalrezo.ribbons.di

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

@Module
open class RibbonsModule {

    @PerFeature
    @Provides
    fun providesRibbonsApi(networkApi: NetworkApi): RibbonsApi =
        RibbonsApi.createApi(networkApi.callFactory)

    @PerFeature
    @Provides
    fun providesRibbonsInteractor(ribbonsApi: RibbonsApi): RibbonsInteractor =
        RibbonsInteractor(ribbonsApi, AndroidColorParser(), DispatcherProvider())

    /**
     * Because of the scope, the decorator taken from the app component is cached once per feature
     * component.
     */
    @PerFeature
    @Provides
    fun providesRibbonsDecorator(appProvider: AppProvider): RibbonDecorator =
        // RibbonDecorator is an interface now; its one implementation lives in the app graph.
        app.di2.AppComponent.get(appProvider.app()).ribbonDecorator()
}
