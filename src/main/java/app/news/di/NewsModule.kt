/*
 * Dagger module for the news feature that binds a ViewModelProvider.Factory over a map of
 * ViewModel providers and builds NewsApi on the default call factory.
 */
package app.news.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.news.base.backend.NewsApi
import dagger.Module
import dagger.Provides

@Module
class NewsModule {
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }

    @Provides
    fun provideNewsApi(networkApi: CallFactoryProvider): NewsApi {
        return NewsApi.create(networkApi.defaultCallFactory)
    }
}
