package booking.filter.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Static helper that wraps the view model provider map in one ViewModelProvider.Factory.
 */
public final class BookingViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory create(BookingFilterModule bookingFilterModule, Map<Class<? extends ViewModel>, xo0.a_2<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(bookingFilterModule.provideViewModelFactory(map));
    }
}
