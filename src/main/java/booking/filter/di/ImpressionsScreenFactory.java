/*
 * Produces the TalveRexViewModelFactory by passing a BookingFilterInteractor to
 * BookingFilterModule.provideImpressionsViewModelFactory. get() pulls the interactor from its
 * provider. The component calls the static create directly with an interactor it builds itself.
 */
package booking.filter.di;

import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ImpressionsScreenFactory implements Factory<by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory> {
    private final BookingFilterModule bookingFilterModule;
    private final Provider<BookingFilterInteractor> bookingFilterInteractorProvider;

    public ImpressionsScreenFactory(BookingFilterModule bookingFilterModule, Provider<BookingFilterInteractor> bookingFilterInteractorProvider) {
        this.bookingFilterModule = bookingFilterModule;
        this.bookingFilterInteractorProvider = bookingFilterInteractorProvider;
    }

    @Override
    public by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory get() {
        // Takes a new interactor from the provider on every call and caches nothing.
        return create(bookingFilterModule, bookingFilterInteractorProvider.get());
    }

    public static by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory create(BookingFilterModule bookingFilterModule, BookingFilterInteractor bookingFilterInteractor) {
        // A null result from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideImpressionsViewModelFactory(bookingFilterInteractor));
    }
}
