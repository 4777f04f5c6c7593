/*
 * Supplies a BookingFilterViewModelFactory to the Dagger graph. It passes an interactor, a string
 * source and a guest options adjuster to BookingFilterModule.provideFilterViewModelFactory. The
 * instance get() pulls each argument from its provider and forwards them to the static create. The
 * component skips get() and calls create directly with values it has already built.
 */
package booking.filter.di;

import app.booking.guests.GuestOptionsAdjuster;
import app.resources.StringProvider;

import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor;
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModelFactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BookingFilterScreenFactory implements Factory<BookingFilterViewModelFactory> {
    private final BookingFilterModule bookingFilterModule;
    private final Provider<BookingFilterInteractor> bookingFilterInteractorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<GuestOptionsAdjuster> guestOptionsAdjusterProvider;

    /**
     * The module is held directly, not through a Provider, because create needs the module
     * instance itself.
     */
    public BookingFilterScreenFactory(BookingFilterModule bookingFilterModule, Provider<BookingFilterInteractor> bookingFilterInteractorProvider, Provider<StringProvider> stringProviderProvider, Provider<GuestOptionsAdjuster> guestOptionsAdjusterProvider) {
        this.bookingFilterModule = bookingFilterModule;
        this.bookingFilterInteractorProvider = bookingFilterInteractorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.guestOptionsAdjusterProvider = guestOptionsAdjusterProvider;
    }

    @Override
    public BookingFilterViewModelFactory get() {
        // Each call draws a new value from all three providers in parameter order and caches
        // nothing, so every get() returns whatever the providers and the module return at that
        // moment.
        return create(bookingFilterModule, bookingFilterInteractorProvider.get(), stringProviderProvider.get(), guestOptionsAdjusterProvider.get());
    }

    public static BookingFilterViewModelFactory create(BookingFilterModule bookingFilterModule, BookingFilterInteractor bookingFilterInteractor, StringProvider stringProvider, GuestOptionsAdjuster guestOptionsAdjuster) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null factory fails here and not later at the screen.
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideFilterViewModelFactory(bookingFilterInteractor, stringProvider, guestOptionsAdjuster));
    }
}
