/*
 * Produces GetAddressByQueryUseCase objects from a SuggestRepositorySelector provider and a
 * DispatcherProvider provider. get resolves both on each call, and newInstance passes them
 * positionally to the use case constructor.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.geo.data.SuggestRepositorySelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAddressByQueryUseCaseFactory implements Factory<GetAddressByQueryUseCase> {
    /**
     * Supplies SuggestRepositorySelector values, whereas SaveSearchHistoryUseCaseFactory takes a
     * GeoRepository instead.
     */
    public final Provider<SuggestRepositorySelector> geoRepositoryProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public GetAddressByQueryUseCaseFactory(Provider<SuggestRepositorySelector> geoRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.geoRepositoryProvider = geoRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public GetAddressByQueryUseCase get() {
        // Resolves the selector first, then the dispatchers, and constructs a new use case on each
        // call.
        return newInstance(geoRepositoryProvider.get(), dispatchersProvider.get());
    }

    public static GetAddressByQueryUseCaseFactory create(
            Provider<SuggestRepositorySelector> geoRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new GetAddressByQueryUseCaseFactory(geoRepositoryProvider, dispatchersProvider);
    }

    public static GetAddressByQueryUseCase newInstance(SuggestRepositorySelector geoRepository,
            DispatcherProvider dispatchers) {
        return new GetAddressByQueryUseCase(geoRepository, dispatchers);
    }
}
