/*
 * Supplies the feature's object graph. It provides a view model factory over the multibound view
 * model map, app resources, coroutine dispatchers, the feature's network API, and a repository
 * built from those two. App-level dependencies come from the running Application's graph and feed
 * the feature provider, the settings analytics tracker and the view model. Bindings marked
 * @PerFeature are created once per component. The unscoped ones are built anew on each request.
 */
package by.zalrezo.lanvomex.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.lanvomex.backend.LanvoMexApi
import by.zalrezo.lanvomex.data.LanvoMexRepository
import dagger.Module
import app.mediator.FeatureProvider
import by.zalrezo.lanvomex.data.LanvoMexStore
import by.zalrezo.lanvomex.ui.LanvoMexVM
import lanvomex.di.LanvoMexDependencies
import settings.analytics.SettingsAnalyticsTracker
import dagger.Provides
import javax.inject.Provider

@Module
class LanvoMexFeatureModule {

    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @Provides
    @PerFeature
    fun provideDispatchers(): DispatcherProvider = DispatcherProvider()

    /**
     * The API is created over the call factory shared by NetworkApi.
     */
    @Provides
    @PerFeature
    fun provideMyCardsApi(networkApi: NetworkApi): LanvoMexApi = LanvoMexApi.createApi(networkApi.callFactory)

    @Provides
    @PerFeature
    fun provideMyCardsRepository(
        dispatchersProvider: DispatcherProvider,
        myCardsApi: LanvoMexApi
    ): LanvoMexRepository = LanvoMexRepository(dispatchersProvider, myCardsApi)

    /**
     * The screen and its view model now take what the app graph serves (LanvoMexDependencies, which
     * app.di2.AppComponent implements): it is reached through the running Application.
     */
    @Provides
    @PerFeature
    fun provideLanvoMexDependencies(appProvider: AppProvider): LanvoMexDependencies =
        app.di2.AppComponent.get(appProvider.app())

    @Provides
    fun provideFeatureProvider(dependencies: LanvoMexDependencies): FeatureProvider = dependencies.dependencies

    @Provides
    fun provideSettingsAnalyticsTracker(dependencies: LanvoMexDependencies): SettingsAnalyticsTracker =
        SettingsAnalyticsTracker(dependencies.getSettings())

    /**
     * Unscoped, so each request builds a new LanvoMexVM with its own LanvoMexStore. The
     * ViewModelsModule binding resolves through this method.
     */
    @Provides
    fun provideLanvoMexVM(repository: LanvoMexRepository, dependencies: LanvoMexDependencies): LanvoMexVM =
        LanvoMexVM(repository, dependencies.getSessionConfig(), dependencies.localeSource, LanvoMexStore(dependencies.applicationProvider))
}
