/*
 * Drives a highlight screen by mirroring a form's item and payment-event flows into LiveData and
 * routing user actions back to the form or the repositories. On creation it starts collecting both
 * flows and asks the form to load. refresh fetches methods for a list id and hands successful
 * responses to the form, whose item flow then republishes Loaded. Wallet payment reuses the id
 * saved by refresh and the last emitted items, so both should exist before onPayByWalletClick
 * runs.
 */
package by.zalrezo.vas.ui.vas.highlight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.vas.backend.entities.HighlightPaymentsMethodsResponse
import j6.handle
import jq.HighlightForm
import jq.HighlightItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kp.PaymentContent.PaymentMethodGroup.PaymentItem
import app.payment2.PaymentEvent
import app.payment2.PaymentEvent.PayByWalletClick
import yo.HighlightRepository
import yo.WalletPaymentRepository

class HighlighVM(
    highlighForm: HighlightForm,
    private val walletPaymentRepository: WalletPaymentRepository,
    private val highlighRepository: HighlightRepository
) : BaseViewModel() {

    /**
     * Set only by refresh; until then it stays 0, and onPayByWalletClick sends whatever value it
     * holds.
     */
    private var listId = 0L

    val state = MutableLiveData<State>()
    val paymentEvent = MutableLiveData<CancellationConfirm<PaymentEvent>>()
    val showPayByWalletSuccessDialog = MutableLiveData<CancellationConfirm<Unit>>()
    val showPayByWalletErrorDialog = MutableLiveData<CancellationConfirm<String>>()

    private val highlighForm = highlighForm

    /**
     * Assigned only by the item collector; reading it in the wallet success branch before the
     * first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var currentItems: List<HighlightItem>

    init {
        viewModelScope.launch {
            // Each collector runs as a child coroutine, so load() below is called without waiting
            // for either flow, and neither flow's end is awaited.
            async {
                highlighForm.observeItems()
                        .collect {
                            currentItems = it
                            state.postValue(State.Loaded(it))
                        }
            }

            async {
                highlighForm.observePaymentEvents()
                        .collect {
                            paymentEvent.postValue(CancellationConfirm(it))
                        }
            }

            highlighForm.load()
        }
    }

    /**
     * An ok response only passes its methods to the form, and Loaded arrives later through the
     * items collector; a non-ok response becomes Failed.
     */
    private fun handleHighlightResponse(response: HighlightPaymentsMethodsResponse) {
        viewModelScope.launch {
            if (response.isOk()){
                highlighForm.applyMethods(response.methods)
            } else {
                state.postValue(State.Failed(Exception("handleHighlightResponse is notOk")))
            }
        }
    }

    fun onPayByWalletClick(event: PayByWalletClick) {
        viewModelScope.launch {
            state.postValue(State.Loading)
            // Any successful call restores Loaded with the cached items, even when the payment
            // itself is rejected, which shows the error dialog with its label instead.
            walletPaymentRepository.payByWallet(listId, event.paymentId)
                    .handle(
                            success = {
                                state.postValue(State.Loaded(currentItems))
                                if (it.isOk()){
                                    showPayByWalletSuccessDialog.postValue(CancellationConfirm(Unit))
                                } else {
                                    showPayByWalletErrorDialog.postValue(CancellationConfirm(it.errorLabel))
                                }
                            },
                            error = { state.postValue(State.Failed(it)) }
                    )
        }

    }

    fun onPaymentItemClick(item: PaymentItem) {
        viewModelScope.launch {
            highlighForm.selectItem(item)
        }
    }

    fun refresh(id: Long){
        // Stored before launching so a later wallet payment targets this list.
        listId = id
        viewModelScope.launch {
            state.postValue(State.Loading)
            highlighRepository
                    .loadHighlight(id)
                    .handle(
                            success = { handleHighlightResponse(it) },
                            error = {  state.postValue(State.Failed(it)) }
                    )
        }
    }

    sealed class State {
        object Loading: State()
        class Loaded(val items: List<HighlightItem>): State()
        class Failed(val exception: Throwable): State()
    }
}
