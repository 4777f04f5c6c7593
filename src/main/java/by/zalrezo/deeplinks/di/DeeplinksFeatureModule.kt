package by.zalrezo.deeplinks.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.deeplinks.DeeplinksFeatureDependencies as AppDeeplinksDependencies
import app.mediator.FeatureProvider
import by.zalrezo.deeplinks.backend.DeeplinksApi
import by.zalrezo.deeplinks.ui.DeeplinksVM
import by.zalrezo.re.core.app.AppProvider
import url.UrlCheckerImpl
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class DeeplinksFeatureModule {

    /**
     * Per-feature scope makes activities in this component share one factory over the same
     * creators map.
     */
    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    @Provides
    @PerFeature
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    @Provides
    @PerFeature
    fun provideDeeplinksApi(networkApi: NetworkApi): DeeplinksApi {
        return DeeplinksApi.create(networkApi)
    }

    /**
     * The program's deeplinks dependencies, as the application graph gives them (the same that
     * app.deeplinks.DeeplinksComponents builds the screen from).
     */
    @Provides
    @PerFeature
    fun provideAppDeeplinksDependencies(appProvider: AppProvider): AppDeeplinksDependencies =
        app.di2.AppComponent.get(appProvider.app())

    /** DeeplinksActivity's mediator today is the program's FeatureProvider. */
    @Provides
    fun provideFeatureProvider(dependencies: AppDeeplinksDependencies): FeatureProvider = dependencies.dependencies

    /** DeeplinksVM as today's screen has it: repository and tracker of the app graph, the URL checker of DeeplinksModule. */
    @Provides
    fun provideDeeplinksVM(dependencies: AppDeeplinksDependencies): DeeplinksVM =
        DeeplinksVM(dependencies.repository, dependencies.tracker, UrlCheckerImpl())
}
