/*
 * Wires the ribbons feature for the advert view in Dagger: an API built on the shared network call
 * factory, an interactor over that API, and a decorator fed by the interactor. Each binding is
 * @PerFeature, so the feature's component shares one instance of each.
 */
package by.zalrezo.adview.di

import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.AndroidColorParser
import by.zalrezo.ribbons.ui.RibbonDecoratorImpl
import adview.injection.AdViewDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import by.zalrezo.ribbons.interactor.RibbonsInteractor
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
    fun providesRibbonsInteractor(ribbonsApi: RibbonsApi) =
        RibbonsInteractor(ribbonsApi, AndroidColorParser(), DispatcherProvider())

    @PerFeature
    @Provides
    fun providesRibbonsDecorator(
        ribbonsInteractor: RibbonsInteractor,
        schedulersProvider: SchedulersProvider,
        appLocale: AppLocale,
        dependencies: AdViewDependencies
    ): RibbonDecorator = RibbonDecoratorImpl(
        ribbonsInteractor = ribbonsInteractor,
        locale = dependencies.localeSource,
        // A scope of its own for the feature, built like the app's one (SupervisorJob on the
        // default dispatcher); the decorator switches to the main thread for the widget itself.
        scope = CoroutineScope(SupervisorJob() + DispatcherProvider().default)
    )
}
