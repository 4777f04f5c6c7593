/*
 * Drives a wallet refill screen by relaying a refill form's item stream into a LiveData UI state
 * and turning the form's payment events into ("wallet_refill", method id) pairs wrapped in
 * CancellationConfirm. On creation it subscribes to the form's events and items, then asks the
 * form to load. refresh fetches payment methods from the repository and hands an OK response to
 * the form, so the new items reach the UI only through the item collector.
 */
package by.zalrezo.vas.ui.walletrefill

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.vas.backend.entities.WalletPaymentsMethodsResponse
import gr.PaymentFormData
import gr.WalletRefillForm
import j6.ResultHandler
import kotlinx.coroutines.launch
import kp.PaymentContent
import kp.PaymentEvents
import wallet.WalletRepository

class WalletRefillVM(
        internal val walletRefillForm: WalletRefillForm,
        private val walletRepository: WalletRepository
) : BaseViewModel() {

    val state: MutableLiveData<UiState> = MutableLiveData()
    val openErip: MutableLiveData<CancellationConfirm<Pair<String, String>>> = MutableLiveData()
    val openPayByCard: MutableLiveData<CancellationConfirm<Pair<String, String>>> = MutableLiveData()

    init {
        // Each collect suspends, so each stream needs its own child launch; otherwise load() would
        // wait for the first stream to end.
        viewModelScope.launch {
            launch {
                walletRefillForm.paymentEvents().collect {
                    handlePaymentEvent(it)
                }
            }

            launch {
                walletRefillForm.paymentItems().collect {
                    state.postValue(UiState.Loaded(it))
                }
            }
            walletRefillForm.load()
        }
    }

    internal fun handlePaymentEvent(event: PaymentEvents.PaymentEvent) {
        when (event) {
            is PaymentEvents.PaymentEvent.EripSelected -> {
                // With no selected method the event is dropped and nothing is posted.
                val item = walletRefillForm.selectedMethods() ?: return
                openErip.postValue(CancellationConfirm("wallet_refill" to item.id()))
            }
            is PaymentEvents.PaymentEvent.PayByCardSelected -> {
                val item = walletRefillForm.selectedMethods() ?: return
                openPayByCard.postValue(CancellationConfirm("wallet_refill" to item.id()))
            }
        }
    }

    internal fun handleWalletPaymentsResponse(response: WalletPaymentsMethodsResponse) {
        viewModelScope.launch {
            // On a non-OK response the form is left untouched and the screen gets a Failed state
            // with a fixed message.
            if (response.isOk()) {
                walletRefillForm.handleMethodsResponse(response)
            } else {
                state.postValue(UiState.Failed(Exception("handleWalletPaymentsResponse is failure")))
            }
        }
    }

    fun onPaymentItemClick(item: PaymentContent.PaymentMethodGroup.PaymentItem) {
        viewModelScope.launch {
            walletRefillForm.onPaymentItemSelected(item)
        }
    }

    fun onSpinnerPositionChoosed(item: PaymentFormData.SpinnerItem, position: Int) {
        viewModelScope.launch {
            walletRefillForm.onSpinnerPositionSelected(item, position)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Loading is posted first, and success posts no Loaded state here; Loaded comes only
            // from the form's next item emission.
            state.postValue(UiState.Loading)
            val result = walletRepository.fetchPaymentMethods()
            ResultHandler.handle(
                    result,
                    success = {
                        handleWalletPaymentsResponse(it)
                    },
                    failure = {
                        state.postValue(UiState.Failed(it))
                    }
            )
        }
    }

    /**
     * Failed carries either the repository's error or the exception built for a non-OK response.
     */
    sealed class UiState {
        class Loaded(val items: List<PaymentFormData>) : UiState()
        class Failed(val error: Throwable) : UiState()
        object Loading : UiState()
    }
}
