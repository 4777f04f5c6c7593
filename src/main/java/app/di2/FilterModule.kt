/*
 * Wires the filter stack: a network FiltersApi feeds a parameter data repository, which the
 * parameters repository reads on the given dispatchers. A booking filter storage holder is shared
 * by the search params builder and the filter initializer.
 */
package app.di2

import by.zalrezo.filter.Filters
import by.zalrezo.filter.ParametersRepositoryImpl
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.ParameterDataRepository
import app.parameters.FilterSearchParams
import by.zalrezo.filter.backend.FiltersApi
import by.zalrezo.filter.filter.FilterInitializerExternal
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.userinfo.backend.UserInfoRepository
import filter.parameters.ParameterChangeHandler
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.core.common.coroutines.DispatcherProvider
import app.storage4.MutableValueHolder
import app.network2.CallFactoryProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FilterModule {

    //region filter parameters

    @Singleton
    @Provides
    fun provideBookingFilters(bookingSerializedStorage: @JvmSuppressWildcards MutableValueHolder<BookingFilterContent>): SearchParamsBuilder {
        return SearchParamsBuilder(bookingSerializedStorage)
    }

    @Provides
    @Singleton
    fun provideFiltersApi(networkApi: CallFactoryProvider): FiltersApi {
        // Uses the default call factory of the network provider for every request this filters API
        // makes.
        return FiltersApi.createApi(networkApi.defaultCallFactory)
    }

    @Provides
    @Singleton
    fun provideFiltersProvider(filtersApi: FiltersApi): ParameterDataRepository {
        return FiltersApi.FiltersProviderImpl(filtersApi)
    }

    @Singleton
    @Provides
    fun provideParametersRepository(
        filtersProvider: ParameterDataRepository,
        dispatchersProvider: DispatcherProvider
    ): FilterSearchParams {
        return ParametersRepositoryImpl(filtersProvider, dispatchersProvider)
    }

    /**
     * Unscoped, so every injection gets its own ParameterChangeHandler.
     */
    @Provides
    fun provideDefaultValuesInterceptor(): ParameterChangeHandler = ParameterChangeHandler()

    @Provides
    fun provideFilterInitializerExternal(
        appPreferences: AppPreferences,
        userInfoRepository: UserInfoRepository,
        defaultValuesInterceptor: ParameterChangeHandler,
        bookingSerializedStorage: @JvmSuppressWildcards MutableValueHolder<BookingFilterContent>,
    ): FilterInitializerExternal = FilterInitializerExternal(
        appPreferences = appPreferences,
        userInfoRepository = userInfoRepository,
        defaultValuesInterceptor = defaultValuesInterceptor,
        bookingSerializedStorage = bookingSerializedStorage,
    )

    /**
     * Scoped: Filters.FilterInitializer stays one object for the graph's life, while direct
     * injections of FilterInitializerExternal, which is unscoped, get new instances.
     */
    @Singleton
    @Provides
    fun provideFiltersRegistry(filterProducer: FilterInitializerExternal): Filters.FilterInitializer {
        return filterProducer
    }

    //endregion

}
