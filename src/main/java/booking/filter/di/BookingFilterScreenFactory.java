package booking.filter.di;

import app.booking.guests.GuestOptionsAdjuster;
import app.resources.StringProvider;

import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor;
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only a static create helper lives here; the component calls it directly with ready-built
 * arguments instead of holding an instance.
 */
public final class BookingFilterScreenFactory implements Factory<BookingFilterViewModelFactory> {
    public static BookingFilterViewModelFactory create(BookingFilterModule bookingFilterModule, BookingFilterInteractor bookingFilterInteractor, StringProvider stringProvider, GuestOptionsAdjuster guestOptionsAdjuster) {
        // A null from the module method is turned into a failure here rather than handed to the
        // screen.
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideFilterViewModelFactory(bookingFilterInteractor, stringProvider, guestOptionsAdjuster));
    }
}
