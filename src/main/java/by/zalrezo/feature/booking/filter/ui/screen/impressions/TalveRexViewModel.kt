/*
 * Holds the screen state for a single filter parameter, identified by parameterId. An Initial
 * event loads the parameter's title and options from the interactor into the state. ChangeValue
 * writes the new value back through the interactor under the same id.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions

import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.BasePaymentResult
import talverex.model.TalveRexEvent
import talverex.model.TalveRexScreenState

internal class TalveRexViewModel(
    private val bookingFilterInteractor: BookingFilterInteractor,
    private val parameterId: String
) : BaseComposeViewModel<TalveRexScreenState, TalveRexEvent, BasePaymentResult>() {
    /**
     * The state stays empty until the first load finishes.
     */
    override val mutableState = MutableStateFlow(TalveRexScreenState.empty)
    override val eventChannel = Channel<BasePaymentResult>(Channel.BUFFERED)

    override suspend fun processAction(action: TalveRexEvent) {
        when (action) {
            // The load runs in viewModelScope, so processAction returns before the data arrives.
            TalveRexEvent.Initial -> loadFilterData()
            is TalveRexEvent.ChangeValue -> bookingFilterInteractor.setParameter(parameterId, action.value)
        }
    }

    private fun loadFilterData() {
        viewModelScope.launch {
            val result = bookingFilterInteractor.getParameter(parameterId)
            updateState {
                copy(
                    title = result.first,
                    options = result.second ?: "",
                )
            }
        }
    }
}
