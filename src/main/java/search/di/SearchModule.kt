/*
 * Plain factory functions that build the search feature's network APIs and repositories from a
 * CallFactoryProvider. The APIs come first and are then passed into the repositories.
 * DefaultSearchRepository and BookingSearchRepository must both exist before
 * provideSearchRepository can join them. Every call creates new instances, because nothing is
 * cached in this object.
 */
package search.di

import app.device.LocaleSource
import app.network2.CallFactoryProvider
import by.zalrezo.category.backend.CategoryApi
import by.zalrezo.category.backend.VasCategoryApi
import by.zalrezo.category.interactor.CategoriesRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.PhoneInteractor
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.backend.BookingSearchApi
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.backend.SuggestionsApi
import by.zalrezo.search.backend.SuggestionsIncubatorApi
import kotlinx.coroutines.CoroutineScope
import network.moshi.MoshiProvider
import preferences.AppPreferencesCheck

object SearchModule {

    /**
     * The suggestions APIs receive the whole provider, while the booking and search APIs receive
     * only its default call factory.
     */
    fun provideSuggestionsApi(networkApi: CallFactoryProvider): SuggestionsApi = SuggestionsApi.create(networkApi)

    fun provideSuggestionsIncubatorApi(networkApi: CallFactoryProvider): SuggestionsIncubatorApi = SuggestionsIncubatorApi.create(networkApi)

    /**
     * A new Moshi instance is created from MoshiProvider on each call, here and in
     * provideSearchApi.
     */
    fun provideBookingSearchApi(networkApi: CallFactoryProvider): BookingSearchApi = BookingSearchApi.create(
        networkApi.defaultCallFactory,
        MoshiProvider.create().createMoshi()
    )

    fun provideBookingSearchRepository(
        bookingSearchApi: BookingSearchApi,
        appLocale: LocaleSource
    ): BookingSearchRepository = BookingSearchRepository(bookingSearchApi, appLocale)

    /**
     * Both category APIs share the default call factory, and the repository receives the caller's
     * coroutine scope.
     */
    fun provideCategoriesRepository(networkApi: CallFactoryProvider, scope: CoroutineScope): CategoriesRepository {
        return CategoriesRepository(CategoryApi.create(networkApi.defaultCallFactory), VasCategoryApi.create(networkApi.defaultCallFactory), scope)
    }

    fun providePhoneInteractor(dispatchers: DispatcherProvider, searchApi: SearchApi): PhoneInteractor = PhoneInteractor(dispatchers, searchApi)

    fun provideSearchApi(networkApi: CallFactoryProvider): SearchApi = SearchApi.create(
        networkApi.defaultCallFactory,
        MoshiProvider.create().createMoshi()
    )

    fun provideDefaultSearchRepository(
        searchApi: SearchApi,
        suggestionsApi: SuggestionsApi,
        locale: LocaleSource,
        favoritesRepository: FavoritesRepository,
        categoriesRepository: CategoriesRepository,
        appPreferences: AppPreferences,
        favoritesApiVersionHelper: AppPreferencesCheck,
    ) = DefaultSearchRepository(
        searchApi = searchApi,
        suggestionsApi = suggestionsApi,
        locale = locale,
        favoritesRepository = favoritesRepository,
        categoriesRepository = categoriesRepository,
        appPreferences = appPreferences,
        favoritesApiVersionHelper = favoritesApiVersionHelper,
    )

    /**
     * The constructor takes the default repository first and the booking repository second, the
     * reverse of this function's parameter order.
     */
    fun provideSearchRepository(bookingSearchRepository: BookingSearchRepository, defaultSearchRepository: DefaultSearchRepository): SearchRepository {
        return SearchRepository(defaultSearchRepository, bookingSearchRepository)
    }
}
