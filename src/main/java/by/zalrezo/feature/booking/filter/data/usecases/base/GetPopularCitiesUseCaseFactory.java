/*
 * Creates GetPopularCitiesUseCase objects from a PopularCityMapper provider and a
 * DispatcherProvider provider. get resolves both on each call, and newInstance passes them in that
 * order to the use case constructor, returning a new object every time.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import app.booking.PopularCityMapper;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPopularCitiesUseCaseFactory implements Factory<GetPopularCitiesUseCase> {
    /**
     * Supplies PopularCityMapper values, passed first as cities.
     */
    public final Provider<PopularCityMapper> citiesProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public GetPopularCitiesUseCaseFactory(Provider<PopularCityMapper> citiesProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.citiesProvider = citiesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public GetPopularCitiesUseCase get() {
        return newInstance(citiesProvider.get(), dispatchersProvider.get());
    }

    public static GetPopularCitiesUseCaseFactory create(
            Provider<PopularCityMapper> citiesProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new GetPopularCitiesUseCaseFactory(citiesProvider, dispatchersProvider);
    }

    public static GetPopularCitiesUseCase newInstance(PopularCityMapper cities,
            DispatcherProvider dispatchers) {
        // Forwards both values without checks.
        return new GetPopularCitiesUseCase(cities, dispatchers);
    }
}
