package by.zalrezo.news.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.news.base.backend.DeeplinksApi
import by.zalrezo.news.base.backend.NewsApi
import by.zalrezo.news.base.backend.NewsCounterApi
import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.news.data.NewsRepository
import by.zalrezo.news.ui.data.NewsNotification
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class NewsFeatureModule {

    @Provides
    @PerFeature
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    /**
     * Resources come from the application context, not an activity, so they do not follow activity
     * configuration overrides.
     */
    @Provides
    @PerFeature
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @PerFeature
    @Provides
    fun provideDispatchers(): DispatchersProvider {
        return DispatchersProvider()
    }

    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
        return AppPreferences.getInstance(appProvider.app())
    }

    /**
     * NewsApi, NewsCounterApi and DeeplinksApi are built once per feature component, so screens
     * share one instance of each.
     */
    @Provides
    @PerFeature
    fun providesNewsApi(networkApi: NetworkApi): NewsApi = NewsApi.get(networkApi.callFactory)

    @Provides
    @PerFeature
    fun providesNewsCounterApi(networkApi: NetworkApi): NewsCounterApi = NewsCounterApi.get(networkApi.callFactory)

    /**
     * Scoped, so the counter listener set by one NewsCounterVM is held on the instance that every
     * injection point shares.
     */
    @Provides
    @PerFeature
    fun providesNewsCounterInteractor(
        newsCounterApi: NewsCounterApi,
        dispatchers: DispatchersProvider
    ): NewsCounterInteractor = NewsCounterInteractor.get(newsCounterApi, dispatchers)

    @Provides
    @PerFeature
    fun providesDeepLinksApi(networkApi: NetworkApi): DeeplinksApi = DeeplinksApi.get(networkApi)

    @PerFeature
    @Provides
    fun provideNewsRepository(
        newsApi: NewsApi,
        deeplinksApi: DeeplinksApi,
        dispatchersProvider: DispatchersProvider,
        converter: NewsNotification.Converter
    ): NewsRepository {
        return NewsRepository(newsApi, deeplinksApi, dispatchersProvider, converter)
    }
}
