package app.advert.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class AdvertModule {

    /**
     * Creators is the map of the advert widget's view models (AdvertVM).
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
