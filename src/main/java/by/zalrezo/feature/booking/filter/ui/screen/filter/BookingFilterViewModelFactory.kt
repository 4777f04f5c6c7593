/*
 * Builds BookingFilterViewModel from the injected interactor, string provider and guest adjuster,
 * plus two flags held on the factory. setFilterFlags must run before create for the flags to reach
 * the view model. Otherwise both stay false.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.guests.GuestOptionsAdjuster
import app.resources.StringProvider
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor
import javax.inject.Inject

internal class BookingFilterViewModelFactory @Inject constructor(
    private val interactor: BookingFilterInteractor,
    private val resourcesProvider: StringProvider,
    private val guestsCalculator: GuestOptionsAdjuster,
) : ViewModelProvider.Factory {

    /**
     * These flags are mutable and are copied into each view model at the moment create runs.
     */
    private var baseFilters: Boolean = false

    private var resetDates: Boolean = false

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of BookingFilterViewModel. Any other
        // class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(BookingFilterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            BookingFilterViewModel(
                interactor,
                resourcesProvider,
                guestsCalculator,
                baseFilters,
                resetDates,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * apply returns this factory, so the call can be chained straight into its use.
     */
    fun setFilterFlags(isBaseFilters: Boolean, isResetDates: Boolean) = apply {
        baseFilters = isBaseFilters
        resetDates = isResetDates
    }
}
