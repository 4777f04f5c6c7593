/*
 * Creates TalveRexViewModel with the interactor and a parameter id that is set beforehand through
 * withParameterId. A request for any other class throws IllegalArgumentException.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor

internal class TalveRexViewModelFactory(
    private val bookingFilterInteractor: BookingFilterInteractor
) : ViewModelProvider.Factory {
    /**
     * The id stays empty unless withParameterId runs before create.
     */
    private var parameterId: String = ""

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(TalveRexViewModel::class.java) -> {
                TalveRexViewModel(bookingFilterInteractor, parameterId) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }

    /**
     * This changes this factory and returns it rather than a copy, so it can be chained straight
     * into the provider call.
     */
    fun withParameterId(parameterId: String): TalveRexViewModelFactory =
        this.apply {
            this.parameterId = parameterId
        }
}
