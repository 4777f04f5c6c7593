/*
 * Builds UpdateBookingFilterUseCase objects for Dagger from five providers: a mutable holder of
 * BookingFilterContent, a dispatcher provider, Filters, a SearchUrlParser and a GeoRepository. The
 * constructor and create only store the providers. get asks each provider for a value and passes
 * the results to newInstance, which calls the use-case constructor. Code that already holds the
 * five objects can call newInstance directly and skip the providers.
 */
package by.zalrezo.re.listing.data.usecases;

import app.search.SearchUrlParser;
import app.storage4.MutableValueHolder;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateBookingFilterUseCaseFactory implements Factory<UpdateBookingFilterUseCase> {
    /**
     * Providers are kept unresolved, so nothing is fetched until get runs, and the holder handed
     * over is whatever its provider returns at that moment.
     */
    public final Provider<MutableValueHolder<BookingFilterContent>> holder;
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<Filters> filters;
    public final Provider<SearchUrlParser> searchUrlParser;
    public final Provider<GeoRepository> geoRepository;

    public UpdateBookingFilterUseCaseFactory(
            Provider<MutableValueHolder<BookingFilterContent>> holder,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<Filters> filters,
            Provider<SearchUrlParser> searchUrlParser,
            Provider<GeoRepository> geoRepository) {
        this.holder = holder;
        this.dispatcherProvider = dispatcherProvider;
        this.filters = filters;
        this.searchUrlParser = searchUrlParser;
        this.geoRepository = geoRepository;
    }

    public static UpdateBookingFilterUseCaseFactory create(
            Provider<MutableValueHolder<BookingFilterContent>> holder,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<Filters> filters,
            Provider<SearchUrlParser> searchUrlParser,
            Provider<GeoRepository> geoRepository) {
        return new UpdateBookingFilterUseCaseFactory(holder, dispatcherProvider, filters, searchUrlParser, geoRepository);
    }

    public static UpdateBookingFilterUseCase newInstance(MutableValueHolder<BookingFilterContent> holder,
                                                         DispatcherProvider dispatcherProvider,
                                                         Filters filters,
                                                         SearchUrlParser searchUrlParser,
                                                         GeoRepository geoRepository) {
        // Arguments go to the constructor in the same order as the parameters here, so a change on
        // one side needs the same change on the other.
        return new UpdateBookingFilterUseCase(holder, dispatcherProvider, filters, searchUrlParser, geoRepository);
    }

    @Override
    public UpdateBookingFilterUseCase get() {
        // Providers are called left to right on each get, and every call yields a new use case. A
        // provider that throws stops construction before the use case is built.
        return newInstance(holder.get(), dispatcherProvider.get(), filters.get(), searchUrlParser.get(), geoRepository.get());
    }
}
