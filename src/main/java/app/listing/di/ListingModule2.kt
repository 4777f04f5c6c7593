/*
 * Supplies Dagger bindings for the listing feature: network APIs built on the shared default call
 * factory, a story sorter backed by slider preferences, a filter-parameter source, a screen-load
 * tracker and the ViewModel factory. No method has a scope annotation, so each injection of a type
 * runs its provider again and gets a new instance.
 */
package app.listing.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenLoadTracker
import app.analytics.ScreenTrackerFactory
import app.core.ApplicationProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.filter.Filters
import by.zalrezo.re.listing.backend.RecommendationsApi
import by.zalrezo.re.listing.backend.SectionsConfigApi
import by.zalrezo.re.listing.backend.StoriesApi
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import filterparams.FilterParametersSource as FilterParametersApi
import network.moshi.MoshiProvider
import ratings.filter.FilterParameters
import slider.SharedSliderPreferences
import slider.StorySorter

@Module
object ListingModule2 {

    @Provides
    fun provideListingAdapter(
        appProvider: ApplicationProvider
    ): StorySorter {
        return StorySorter(SharedSliderPreferences(appProvider.getApplication()))
    }

    @Provides
    fun provideFilterRepository(filters: Filters): FilterParametersApi {
        return FilterParameters(filters)
    }

    @Provides
    fun provideRecommendationsApi(networkApi: CallFactoryProvider): RecommendationsApi {
        // Builds a new Moshi instance on each call; only the recommendations API gets one, while
        // the sections-config and stories APIs are created from the call factory alone.
        return RecommendationsApi.create(networkApi.defaultCallFactory, MoshiProvider.create().createMoshi())
    }

    @Provides
    fun provideScreenPerformanceTracker(
        screenPerformanceTrackerFactory: ScreenTrackerFactory
    ): ScreenLoadTracker {
        // The tag "listing" names this screen for the created tracker.
        return screenPerformanceTrackerFactory.createTracker("listing")
    }

    @Provides
    fun provideSectionsConfigApi(networkApi: CallFactoryProvider): SectionsConfigApi {
        return SectionsConfigApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideStoriesApi(networkApi: CallFactoryProvider): StoriesApi {
        return StoriesApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideViewModels(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
