package by.zalrezo.news.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.news.base.backend.DeeplinksApi
import by.zalrezo.news.base.backend.NewsApi
import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.news.data.NewsRepository
import app.mediator.FeatureProvider
import app.news.di.NewsFeatureDependencies as NewsAppDependencies
import app.news.notifications.NewsNotification
import app.notification.NotificationCenterTracker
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
    fun providesNewsApi(networkApi: NetworkApi): NewsApi = NewsApi.create(networkApi.callFactory)

    /**
     * The counter API is NewsApi itself now (NewsCounterInteractor counts the unread news of its
     * first page), so it is no binding of its own (a second NewsApi binding would clash with
     * providesNewsApi): the interactor below creates it, as MenuFeatureModule does.
     */
    fun providesNewsCounterApi(networkApi: NetworkApi): NewsCounterApi = NewsCounterApi.create(networkApi.callFactory)

    /**
     * Scoped, so the counter listener set by one NewsCounterVM is held on the instance that every
     * injection point shares.
     */
    @Provides
    @PerFeature
    fun providesNewsCounterInteractor(
        networkApi: NetworkApi,
        dispatchers: DispatchersProvider
    ): NewsCounterInteractor = NewsCounterInteractor.get(providesNewsCounterApi(networkApi), dispatchers)

    @Provides
    @PerFeature
    fun providesDeepLinksApi(networkApi: NetworkApi): DeeplinksApi = DeeplinksApi.createApi(networkApi)

    /**
     * The news screens and NewsVM now take what the app graph serves (app.news.di.NewsFeatureDependencies,
     * which app.di2.AppComponent implements): it is reached through the running Application.
     */
    @PerFeature
    @Provides
    fun provideNewsAppDependencies(appProvider: AppProvider): NewsAppDependencies =
        app.di2.AppComponent.get(appProvider.app())

    @Provides
    fun provideFeatureProvider(dependencies: NewsAppDependencies): FeatureProvider = dependencies.dependencies

    @Provides
    fun provideNotificationCenterTracker(): NotificationCenterTracker = NotificationCenterTracker()

    /**
     * The repository resolves deeplinks through the app's DeeplinksRepository and runs on its
     * coroutine dispatchers, as the app graph's news component builds it.
     */
    @PerFeature
    @Provides
    fun provideNewsRepository(
        newsApi: NewsApi,
        dependencies: NewsAppDependencies
    ): NewsRepository {
        return NewsRepository(
            newsApi,
            dependencies.repository,
            dependencies.coroutineDispatchers,
            NewsNotification.NewsNotificationMapper()
        )
    }
}
