/*
 * Holds the state of the address bottom sheet, where a text query is turned into a list of address
 * suggestions. Every incoming action goes through processAction, which sends suggestion requests
 * to requestSuggests. That method gets the booking repository from the selector and, when the call
 * finishes, either stores the mapped suggestions or raises the error flag. Only one request is
 * kept in flight at a time, tracked by suggestJob.
 */
package by.zalrezo.feature.booking.filter.ui.screen.address

import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.geo.data.SuggestRepositorySelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import suggest.AddressSuggest
import mvi.BasePaymentResult
import addresssheet.AddressAction
import addresssheet.AddressBottomSheetState
import result.fold

public class AddressBottomSheetViewModel(
    private val suggestRepositoryFactory: SuggestRepositorySelector,
) : BaseComposeViewModel<
    AddressBottomSheetState,
    AddressAction,
    BasePaymentResult,
    >() {

    override val mutableState: MutableStateFlow<AddressBottomSheetState> =
        MutableStateFlow(AddressBottomSheetState.initial())

    /**
     * BUFFERED lets events queue up without suspending the sender until the channel's default
     * buffer is full.
     */
    override val eventChannel: Channel<BasePaymentResult> =
        Channel(Channel.BUFFERED)

    /**
     * Points at the suggestion request that is still running, so the next call can cancel it; it
     * stays null until the first request.
     */
    private var suggestJob: Job? = null

    override suspend fun processAction(action: AddressAction) {
        when (action) {
            is AddressAction.RequestSuggests -> {
                // Actions arrive here, but requestSuggests is public and can also be called
                // directly with the same effect.
                requestSuggests(action.query)
            }
        }
    }

    public fun requestSuggests(query: String) {
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            // Each call cancels the previous request, so only the latest query writes the state.
            suggestRepositoryFactory.select(isBooking = true).getSuggestions(query)
                .fold(
                    onSuccess = { suggests ->
                        updateState {
                            // The mapped list goes in as the first constructor argument. Each
                            // suggestion's uri becomes the address tag as a string, and its label
                            // becomes the shown address. Resetting the error flag clears a banner
                            // left over from an earlier failure.
                            copy(
                                suggests.map { suggest ->
                                    AddressSuggest(
                            addressTag = suggest.uri.toString(),
                            address = suggest.label,
                        )
                                },
                                isNeedShowError = false,
                    )
                        }
                    },
                    onFailure = {
                        updateState {
                            // On failure only the error flag changes, so any previously shown
                            // suggestions stay in the state.
                            copy(isNeedShowError = true)
                        }
                    },
        )
        }
    }
}
