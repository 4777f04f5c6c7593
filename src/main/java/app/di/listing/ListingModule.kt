package app.di.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenLoadTracker
import app.analytics.ScreenTrackerFactory
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * What the market listing graph (DaggerListingComponent) builds itself: the view-model factory
 * over its one-entry map and the screen load tracker its ListingTracker times.
 */
@Module
class ListingModule {

    companion object {
        @Provides
        fun createViewModelFactory(
            creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory = ViewModelFactory(creators)

        /**
         * "listing" is the screen name, as the listing graph's own tracker (ListingModule2) names it.
         */
        @Provides
        fun provideListingUseCase(factory: ScreenTrackerFactory): ScreenLoadTracker =
            factory.createTracker("listing")
    }
}
