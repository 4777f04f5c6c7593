package booking.filter.di

import androidx.lifecycle.ViewModelProvider
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterActivity
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModelFactory
import by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory
import dagger.Component

/**
 * The booking filter graph: built from the app's BookingFilterDependencies; gives the filter
 * screen's and the impressions sheet's view model factories and the shared view model factory.
 */
@Component(dependencies = [BookingFilterDependencies::class], modules = [BookingFilterModule::class])
internal abstract class BookingFilterComponent {

    abstract fun filterScreen(): BookingFilterViewModelFactory

    abstract fun inject(activity: BookingFilterActivity)

    abstract fun impressionsScreen(): TalveRexViewModelFactory

    abstract fun viewModelFactory(): ViewModelProvider.Factory

    @Component.Factory
    interface Factory {
        fun create(bookingFilterDependencies: BookingFilterDependencies): BookingFilterComponent
    }
}
