/*
 * Supplies the BookingApi by passing a CallFactoryProvider to the single CountersModule.INSTANCE.
 * get() resolves the call factory provider on each call and delegates to the static
 * provideBookingCountersApi.
 */
package counters.di;

import app.network2.CallFactoryProvider;

import by.zalrezo.menu.backend.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookingCountersApiFactory implements Factory<BookingApi> {
    public final Provider<CallFactoryProvider> retrofitProvider;

    public BookingCountersApiFactory(Provider<CallFactoryProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BookingCountersApiFactory create(Provider<CallFactoryProvider> retrofitProvider) {
        // Only stores the provider; nothing is resolved until get().
        return new BookingCountersApiFactory(retrofitProvider);
    }

    public static BookingApi provideBookingCountersApi(CallFactoryProvider callFactoryProvider) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CountersModule.INSTANCE.provideBookingCountersApi(callFactoryProvider));
    }

    @Override
    public BookingApi get() {
        return provideBookingCountersApi(this.retrofitProvider.get());
    }
}
