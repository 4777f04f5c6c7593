/*
 * Requests a payment link for an order and exposes the pay screen's state as a StateFlow.
 * handlePayScreenActions routes each action. Loading an order launches a coroutine in
 * viewModelScope that clears the error flag and asks the interactor to create the order. It then
 * sets either the error flag or the payment URL together with the order's total price. Closing the
 * dialog only clears the flag.
 */
package by.zalrezo.paidcabinet.ui.compose.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hg.PaidCabinetInteractor
import ih.PayScreenAction
import ih.PayScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lg.Order

class PayViewModel(
    private val paidCabinetInteractor: PaidCabinetInteractor
) : ViewModel() {

    private val _payScreenState: MutableStateFlow<PayScreenState> =
        MutableStateFlow(value = PayScreenState())
    val payScreenState: StateFlow<PayScreenState> =
        _payScreenState.asStateFlow()

    private fun payCloseErrorDialog() {
        _payScreenState.update {
            it.copy(showError = false)
        }
    }

    private fun payLoadOrder(order: Order) {
        viewModelScope.launch {
            _payScreenState.update {
                // Clearing the flag first hides an error left by an earlier attempt while the new
                // request runs.
                it.copy(showError = false)
            }
            val result: kotlin.Result<String> = paidCabinetInteractor
                .createOrder(
                    order = order
                )
            if (result.isFailure) {
                _payScreenState.update {
                    it.copy(
                        showError = true
                    )
                }
            }
            // Success and failure exclude each other, so exactly one of the two updates runs and
            // getOrThrow cannot throw here.
            if (result.isSuccess) {
                _payScreenState.update {
                    it.copy(
                        paymentUrl = result.getOrThrow(),
                        totalPrice = order.details.totalPrice
                    )
                }
            }
        }
    }

    fun handlePayScreenActions(action: PayScreenAction) {
        when (action) {
            is PayScreenAction.LoadOrder -> payLoadOrder(order = action.order)
            PayScreenAction.CloseErrorDialog -> payCloseErrorDialog()
        }
    }
}
