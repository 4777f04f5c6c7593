package booking.filter.di;

import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only a static create helper exists; the component passes the module and a freshly built
 * interactor on each call.
 */
public final class ImpressionsScreenFactory implements Factory<by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory> {
    public static by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory create(BookingFilterModule bookingFilterModule, BookingFilterInteractor bookingFilterInteractor) {
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideImpressionsViewModelFactory(bookingFilterInteractor));
    }
}
