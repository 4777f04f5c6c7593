/*
 * Drives a payment screen for bump products: load fetches a product response, turns it into a list
 * of payment items through PaymentForm, and publishes loading, error or content through state.
 * Card payment first fetches payment data, then runs the card payment and reports failure, bottom
 * sheet or success through three event LiveData fields. While the card flow runs, the card option
 * is shown pressed, and it is cleared again when the flow ends. Token payment tracks each result
 * and shows success only if its flow ends without an exception, while the web option builds its
 * result at once and hands it to a callback.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bumppayment.BumpPaymentItem
import bumppayment.PaymentForm
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.mediator.api.VasFeatureApi
import by.zalrezo.vasapi.model.ProductResponse
import cardtoken.PayCardTokenUseCase
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import bepaid.FormatBepaidWebUrlUseCase
import bepaid.GetPaymentDataForBePaidUseCase
import bepaid.PayCardUseCase
import by.zalrezo.sharedmodels.entity.vas.VasType
import logging.Logger
import bumptracking.BumpTracker
import product.GetProductUseCase

class PaymentVM(
    private val getProductUseCase: GetProductUseCase,
    private val payCardTokenUseCase: PayCardTokenUseCase,
    private val getPaymentDataForBePaidUseCase: GetPaymentDataForBePaidUseCase,
    private val payCardUseCase: PayCardUseCase,
    private val formatBepaidWebUrlUseCase: FormatBepaidWebUrlUseCase,
    private val paymentForm: PaymentForm,
    private val bumpTracker: BumpTracker
) : BaseViewModel() {

    /**
     * Each event is wrapped in Event2, so the screen reacts to one emission rather than to
     * replayed state.
     */
    private val _showPaymentBottomSheet = MutableLiveData<Event2<Unit>>()
    val showPaymentBottomSheet: LiveData<Event2<Unit>> = _showPaymentBottomSheet

    private val _showPaymentSuccessfulDialog = MutableLiveData<Event2<String>>()
    val showPaymentSuccessfulDialog: LiveData<Event2<String>> = _showPaymentSuccessfulDialog

    private val _showErrorDialog = MutableLiveData<Event2<Throwable>>()
    val showErrorDialog: LiveData<Event2<Throwable>> = _showErrorDialog

    /**
     * Starts as EmptyState, so until load emits content the screen has no items to show.
     */
    private val _state = MutableLiveData<PaymentState>(PaymentState.EmptyState)
    val state: LiveData<PaymentState> = _state

    private fun handleBumpsResponse(
        bumps: ProductResponse,
        productID: String,
        vasType: VasType,
        comesFrom: VasFeatureApi.ComesFrom?,
        isDeliveryEnabled: Boolean
    ) {
        // A separate collection is launched in viewModelScope for each product response load
        // receives. It ends with either ContentState or ErrorState.
        paymentForm.buildItems(
            bumps = bumps,
            productID = productID,
            vasType = vasType,
            comesFrom = comesFrom,
            isDeliveryEnabled = isDeliveryEnabled
        ).catch { e ->
            Logger.d(e)
            _state.value = PaymentState.ErrorState(e)
        }.onEach {
            _state.value = PaymentState.ContentState(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the pressed flag on every payment option and leaves other items untouched. It does
     * nothing unless content is loaded.
     */
    private fun resetStateForBumpCardItem() {
        (_state.value as? PaymentState.ContentState)?.let { contentState: PaymentState.ContentState ->
            val newItems = contentState.items.map {
                if (it is BumpPaymentItem.PaymentOptionItem) {
                    it.copy(itemPresentation = it.itemPresentation.copy(isPressed = false))
                } else it
            }
            _state.value = PaymentState.ContentState(newItems)
        }
    }

    /**
     * Marks only the CARD option as pressed and clears all other options. For example, options
     * [CARD, X] become [pressed, not pressed].
     */
    private fun setPressedStateForBumpCardItem() {
        (_state.value as? PaymentState.ContentState)?.let { contentState: PaymentState.ContentState ->
            val newItems = contentState.items.map {
                if (it is BumpPaymentItem.PaymentOptionItem) {
                    it.copy(
                        itemPresentation = it.itemPresentation.copy(isPressed = it.itemPresentation.paymentType == PaymentType.CARD)
                    )
                } else it
            }
            _state.value = PaymentState.ContentState(newItems)
        }
    }

    fun load(
        vasType: VasType,
        productID: String,
        adID: Long?,
        updateCache: Boolean,
        comesFrom: VasFeatureApi.ComesFrom?,
        isDeliveryEnabled: Boolean
    ) {
        // Content already loaded: nothing to reload
        val state = state.value
        // Only ErrorState or EmptyState leads to a fetch, so a screen that already has content
        // keeps its items and ignores updateCache.
        if (state is PaymentState.ContentState) return

        getProductUseCase.execute(
            vasType = vasType,
            adID = adID,
            updateCache = updateCache
        ).onStart {
            // Shows the empty state while loading, and this also clears an earlier error before a
            // retry.
            _state.value = PaymentState.EmptyState
        }.catch {
            Logger.d(it)
            _state.value = PaymentState.ErrorState(it)
        }.onEach {
            // Each product emission goes through handleBumpsResponse, which decides between
            // content and error.
            handleBumpsResponse(it, productID, vasType, comesFrom, isDeliveryEnabled)
        }.launchIn(viewModelScope)
    }

    fun payCard(vasType: VasType, adID: Long?, productID: String) {
        getPaymentDataForBePaidUseCase.execute(
            vasType = vasType,
            adId = adID,
            productID = productID,
            paymentType = PaymentType.CARD
        ).onStart {
            // The card option is pressed before any payment data arrives, so the user sees the tap
            // register while the request runs.
            setPressedStateForBumpCardItem()
        }.flatMapLatest {
            // flatMapLatest cancels a card payment still running if new payment data is emitted.
            payCardUseCase.execute(it)
        }.onEach {
            when (it) {
                is PayCardUseCase.Result.Failure ->
                    _showErrorDialog.value = Event2(it.error)
                PayCardUseCase.Result.ShowBottomSheet -> {
                    _showPaymentBottomSheet.value = Event2(Unit)
                    // The pressed flag is cleared here because the bottom sheet takes over the
                    // flow, and onCompletion clears it again later.
                    resetStateForBumpCardItem()
                }
                is PayCardUseCase.Result.Success ->
                    _showPaymentSuccessfulDialog.value = Event2(productID)
            }
        }.catch {
            // Because this catch comes after onEach, it also handles exceptions thrown by the
            // payment-data call, the card payment or the handlers above.
            Logger.d(it)
            _showErrorDialog.value = Event2(it)
        }.onCompletion {
            // Runs on normal end, on an error and on cancellation, so the card option never stays
            // pressed.
            resetStateForBumpCardItem()
        }.launchIn(viewModelScope)
    }

    fun payCardToken(vasType: VasType, adID: Long?, productID: String) {
        payCardTokenUseCase.execute(adID, productID)
            .onEach { result ->
                bumpTracker.trackPayment(vasType.value, result.data, adID)
            }
            .onCompletion { cause ->
                if (cause == null) {
                    // The cause is null only when the flow completed normally, even with zero
                    // emissions. Since catch comes after onCompletion, an exception gives an error
                    // dialog and no success dialog.
                    _showPaymentSuccessfulDialog.value = Event2(productID)
                }
            }
            .catch {
                Logger.d(it)
                _showErrorDialog.value = Event2(it)
            }
            .launchIn(viewModelScope)
    }

    fun payWebBepaid(
        adID: Long?,
        productID: String,
        productType: String,
        callback: ((FormatBepaidWebUrlUseCase.Result) -> Unit)
    ) {
        // This call is synchronous, so the callback runs on the caller's thread before
        // payWebBepaid returns.
        val result = formatBepaidWebUrlUseCase.format(adID, productID, productType)
        callback.invoke(result)
    }

    /**
     * Covers the three screen states: EmptyState for nothing loaded or loading, ErrorState with
     * the failure, and ContentState with the item list.
     */
    sealed class PaymentState {
        object EmptyState : PaymentState()
        class ErrorState(val exception: Throwable) : PaymentState()
        class ContentState(val items: List<BumpPaymentItem>) : PaymentState()
    }
}
