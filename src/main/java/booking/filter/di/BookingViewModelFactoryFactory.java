/*
 * Builds the ViewModelProvider.Factory by passing a map from ViewModel classes to their providers
 * into BookingFilterModule.provideViewModelFactory. get() resolves the map again on each call and
 * delegates to the static create.
 */
package booking.filter.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BookingViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final BookingFilterModule bookingFilterModule;
    /**
     * Keys are ViewModel classes, and each value supplies instances of the class under its key.
     */
    private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

    public BookingViewModelFactoryFactory(BookingFilterModule bookingFilterModule, Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
        this.bookingFilterModule = bookingFilterModule;
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return create(bookingFilterModule, mapProvider.get());
    }

    public static ViewModelProvider.Factory create(BookingFilterModule bookingFilterModule, Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideViewModelFactory(map));
    }
}
