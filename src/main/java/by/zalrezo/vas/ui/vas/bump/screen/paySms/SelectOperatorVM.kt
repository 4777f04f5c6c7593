/*
 * Drives a screen where the user picks how to pay for a product. It loads the product through
 * GetProductUseCase, turns the response into list items with SelectOperatorForm, and publishes
 * Idle, Loaded or Failed through state. A card payment fetches payment data, pays with it, and
 * marks the card item as pressed while the flow runs. Outcomes go out as one-shot Event values on
 * separate LiveData for the bottom sheet, the success dialog and the error dialog. A web payment
 * only formats a URL result and hands it straight back through a callback.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.vasapi.model.ProductResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import by.zalrezo.vasapi.model.PaymentType
import kr.FormatBepaidWebUrlUseCase
import kr.GetPaymentDataForBePaidUseCase
import kr.PayCardUseCase
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.Logger
import vs.GetProductUseCase
import yr.SelectOperatorForm
import yr.SelectOperatorItem

class SelectOperatorVM(
    private val selectOperatorForm: SelectOperatorForm,
    private val getPaymentDataForBePaidUseCase: GetPaymentDataForBePaidUseCase,
    private val payCardUseCase: PayCardUseCase,
    private val formatBepaidWebUrlUseCase: FormatBepaidWebUrlUseCase,
    private val getProductUseCase: GetProductUseCase
) : BaseViewModel() {

    private val _showPaymentBottomSheet = MutableLiveData<Event<Unit>>()
    val showPaymentBottomSheet: LiveData<Event<Unit>> = _showPaymentBottomSheet

    private val _showPaymentSuccessfulDialog = MutableLiveData<Event<String>>()
    val showPaymentSuccessfulDialog: LiveData<Event<String>> = _showPaymentSuccessfulDialog

    private val _showSomethingGoesWrongDialog = MutableLiveData<Event<Unit>>()
    val showSomethingGoesWrongDialog: LiveData<Event<Unit>> = _showSomethingGoesWrongDialog

    internal val _state = MutableLiveData<SelectOperatorState>(SelectOperatorState.Idle)
    val state: LiveData<SelectOperatorState> = _state

    /**
     * Each emission of createItems replaces state with Loaded. An error sets Failed and ends this
     * collection. Every product response starts its own independent collection in viewModelScope.
     */
    private fun handleBumpResponse(bumps: ProductResponse, productID: String) {
        selectOperatorForm.createItems(bumps, productID)
            .catch { e ->
                Logger.d(e)
                _state.value = SelectOperatorState.Failed(e)
            }
            .onEach {
                _state.value = SelectOperatorState.Loaded(it)
            }
            .launchIn(viewModelScope)
    }

    private fun resetStateForBumpCardItem() {
        // Only a Loaded state has items to change, so in Idle or Failed this does nothing.
        val state = (_state.value as? SelectOperatorState.Loaded) ?: return
        // Builds a new Loaded with copied items instead of mutating the old list, so observers
        // receive a fresh value. Only CardItem headers change.
        _state.value = SelectOperatorState.Loaded(
            state.items.map { item ->
                when (item) {
                    is SelectOperatorItem.CardItem -> item.copy(
                        header = item.header.copy(
                            pressed = false
                        )
                    )
                    else -> item
                }
            }
        )
    }

    private fun setPressedStateForBumpCardItem() {
        val state = (_state.value as? SelectOperatorState.Loaded) ?: return
        // Sets pressed to true only for card items whose header paymentType is CARD and to false
        // for all others. For example, card items with CARD and another type end up as [true,
        // false].
        _state.value = SelectOperatorState.Loaded(
            state.items.map { item ->
                when (item) {
                    is SelectOperatorItem.CardItem -> item.copy(
                        header = item.header.copy(
                            pressed = item.header.paymentType == PaymentType.CARD
                        )
                    )
                    else -> item
                }
            }
        )
    }

    fun load(vasType: VasType, productID: String, adID: Long?, isPrivate: Boolean): Job =
        viewModelScope.launch {
            // Once items are loaded, later calls keep them. From Idle or Failed, the call fetches
            // again.
            if (_state.value is SelectOperatorState.Loaded) {
                return@launch
            }

            // launchIn starts a separate job, so the Job returned by load finishes without waiting
            // for the product to arrive.
            getProductUseCase.getProduct(vasType, adID, isPrivate)
                .onStart { _state.value = SelectOperatorState.Idle }
                .catch { e ->
                    Logger.d(e)
                    // Covers errors from fetching the product. Errors from building the items are
                    // handled in handleBumpResponse.
                    _state.value = SelectOperatorState.Failed(e)
                }
                .onEach { response -> handleBumpResponse(response, productID) }
                .launchIn(viewModelScope)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun payCard(vasType: VasType, adID: Long?, productID: String) {
        // The card item is pressed before payment data is requested. flatMapConcat runs payCard
        // for each form in turn. catch comes after onEach, so it also handles exceptions thrown
        // while the result is being handled. onCompletion comes last, so pressed is cleared on
        // normal finish, on a caught error and on cancellation.
        getPaymentDataForBePaidUseCase
            .getPaymentData(vasType, adID, productID, PaymentType.CARD)
            .onStart { setPressedStateForBumpCardItem() }
            .flatMapConcat { payCardForm -> payCardUseCase.payCard(payCardForm) }
            .onEach { result ->
                when (result) {
                    is PayCardUseCase.Result.Failure -> _showSomethingGoesWrongDialog.value =
                        Event(Unit)
                    // A Success result sends productID to the success dialog.
                    PayCardUseCase.Result.BottomSheet -> {
                        _showPaymentBottomSheet.value = Event(Unit)
                        // Clears pressed as soon as the sheet opens rather than waiting for the
                        // flow to complete.
                        resetStateForBumpCardItem() // работает только для кейса с карточкой
                    }
                    is PayCardUseCase.Result.Success -> _showPaymentSuccessfulDialog.value =
                        Event(productID)
                }
            }
            .catch { e ->
                Logger.d(e)
                // Any exception in the chain shows the same generic dialog as a Failure result.
                _showSomethingGoesWrongDialog.value = Event(Unit)
            }
            .onCompletion { resetStateForBumpCardItem() }
            .launchIn(viewModelScope)
    }

    fun payWebBepaid(
        adID: Long?,
        productID: String,
        productType: String,
        callback: (FormatBepaidWebUrlUseCase.Result) -> Unit
    ) {
        // Runs synchronously and leaves state alone. The caller gets the result through the
        // callback on the calling thread.
        val result = formatBepaidWebUrlUseCase.formatBepaidWebUrl(
            adID = adID,
            productID = productID,
            productType = productType
        )
        callback(result)
    }

    /**
     * Loaded and Failed lack equals, so each new instance counts as a different value.
     */
    sealed class SelectOperatorState {
        object Idle : SelectOperatorState()
        class Loaded(val items: List<SelectOperatorItem>) : SelectOperatorState()
        class Failed(val exception: Throwable) : SelectOperatorState()
    }
}
