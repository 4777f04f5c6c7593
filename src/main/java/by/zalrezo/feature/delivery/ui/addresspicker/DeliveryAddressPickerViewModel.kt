/*
 * Drives an address picker: actions arrive through processAction, and ObserveSearch starts a
 * pipeline that watches the search field text, waits for typing to pause, asks the use case for
 * suggestions and writes them into state. Retry and address selection both bump retryCount, which
 * restarts the pipeline so the current text is searched again. The target is read from state at
 * query time, so a newly selected target applies to the next search.
 */
package by.zalrezo.feature.delivery.ui.addresspicker

import app.navigation.MyOrdersNavigator.AddressTarget
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feature.delivery.ui.addresspicker.data.DeliveryAddressUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.BasePaymentResult
import pickerstate.AddressPickerAction
import pickerstate.AddressPickerState
import app.result.valueOrNull

internal class DeliveryAddressPickerViewModel(
    private val useCase: DeliveryAddressUseCase
) : BaseComposeViewModel<AddressPickerState, AddressPickerAction, BasePaymentResult>() {

    override val mutableState: MutableStateFlow<AddressPickerState> = MutableStateFlow(AddressPickerState())

    /**
     * A channel with default capacity and DROP_OLDEST keeps one buffered event, so a newer
     * undelivered event replaces the older one instead of suspending the sender.
     */
    override val eventChannel: Channel<BasePaymentResult> = Channel(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Bumped to restart the search pipeline
    private val retryCount = MutableStateFlow(0)

    override suspend fun processAction(action: AddressPickerAction) = when (action) {
        is AddressPickerAction.ObserveSearch -> init()
        is AddressPickerAction.AddressSelected -> onAddressSelected(action.address)
        is AddressPickerAction.Retry -> retry()
    }
    private fun init() {
        viewModelScope.launch {
            // Each retryCount value starts a fresh snapshotFlow, which emits the current text at
            // once, so a bump runs the search again even when the text has not changed.
            retryCount.flatMapLatest {
                snapshotFlow { state.value.searchForm.text }
            }
                .debounce(300)
                .map { it.toString() }
                .onEach {
                    // Loading turns on only after the 300 ms debounce, so it stays off while the
                    // user is still typing.
                    updateState { copy(loading = true) }
                }
                .flatMapLatest { search ->
                    useCase.getAddress(state.value.target, search)
                }
                .collectLatest { result ->
                    val exception = result.exceptionOrNull()
                    // On a backend exception the previous suggestions stay in place, and only
                    // loading is reset below.
                    if (exception !is ZalrezoBackendException) {
                        val suggestions = result.valueOrNull()
                        if (suggestions != null) {
                            updateState { copy(suggestions = suggestions) }
                        } else {
                            // The wrapped failure is built but not reported
                            ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                        }
                    }
                    updateState { copy(loading = false) }
                }
        }
    }

    private fun retry() {
        updateState { clearSuggestions() }
        retryCount.update { it + 1 }
    }

    private fun onAddressSelected(deliveryAddress: AddressTarget) {
        updateState { selectAddress(deliveryAddress) }
        // The bump runs the search again for the new target, using the empty text that
        // selectAddress sets.
        retryCount.update { it + 1 }
    }
}

private fun AddressPickerState.selectAddress(deliveryAddress: AddressTarget): AddressPickerState {
    // searchForm is changed in place rather than copied, so the snapshotFlow that watches it also
    // sees the cleared text.
    searchForm.setTextAndPlaceCursorAtEnd("")
    return copy(target = deliveryAddress, suggestions = emptyList())
}

private fun AddressPickerState.clearSuggestions(): AddressPickerState {
    return copy(suggestions = emptyList())
}
