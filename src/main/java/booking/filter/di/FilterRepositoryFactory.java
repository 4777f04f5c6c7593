/*
 * Exposes BookingFilterModule.provideGuestOptionsAdjuster to the graph as a GuestOptionsAdjuster.
 * It works either through the static method or as a Provider whose get() calls the module again
 * each time.
 */
package booking.filter.di;

import app.booking.guests.GuestOptionsAdjuster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterRepositoryFactory implements Factory<GuestOptionsAdjuster> {
    public final BookingFilterModule module;

    public FilterRepositoryFactory(BookingFilterModule bookingFilterModule) {
        this.module = bookingFilterModule;
    }

    public static FilterRepositoryFactory create(BookingFilterModule bookingFilterModule) {
        return new FilterRepositoryFactory(bookingFilterModule);
    }

    public static GuestOptionsAdjuster provideFilterRepository(BookingFilterModule bookingFilterModule) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideGuestOptionsAdjuster());
    }

    @Override
    public GuestOptionsAdjuster get() {
        // Nothing is cached, so each get() returns whatever the module produces on that call.
        return provideFilterRepository(this.module);
    }
}
