/*
 * Drives a card-payment screen. load fetches a product and passes it to payCardForm, whose
 * emissions become the ScreenState in state. onCardClick and the pressed-state helpers then
 * rewrite that item list by copying the current Data value. The payment entry points payCard and
 * payCardToken report outcomes through single-value Event2 LiveData for the bottom sheet, the
 * success dialog and the error dialog. payWebBepaid answers through a callback instead. payCard
 * marks the matching item as pressed while its flow runs and clears the mark when the flow ends.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kr.FormatBepaidWebUrlUseCase
import kr.GetPaymentDataForBePaidUseCase
import kr.PayCardUseCase
import bs.PayCardTokenUseCase
import or.CardData
import by.zalrezo.sharedmodels.entity.vas.VasType
import pr.PayCardForm
import pr.PayCardItem
import pr.PayCardItem.PayCardItemCard
import pr.PayCardItem.PayCardItemCards
import pr.PayCardItem.PayCardItemPayment
import qr.GetSelectedCardPaymentFromStateUseCase
import logging.Logger
import uq.BumpTracker
import vs.GetProductUseCase

class PayCardVM(
        private val payCardForm: PayCardForm,
        private val payCardTokenUseCase: PayCardTokenUseCase,
        private val getSelectedCardPaymentFromStateUseCase: GetSelectedCardPaymentFromStateUseCase,
        private val getPaymentDataForBePaidUseCase: GetPaymentDataForBePaidUseCase,
        private val payCardUseCase: PayCardUseCase,
        private val formatBepaidWebUrlUseCase: FormatBepaidWebUrlUseCase,
        private val getProductUseCase: GetProductUseCase,
        private val bumpTracker: BumpTracker
) : BaseViewModel() {
    /**
     * IdleState is the initial value and is set again each time load's product flow starts.
     * ErrorState holds a failure from the product fetch or from list building. Data carries the
     * items and isReadyForPaying, which onCardClick sets to true.
     */
    sealed class ScreenState {
        data class Data(val items: List<PayCardItem>, val isReadyForPaying: Boolean) : ScreenState()
        class ErrorState(val exception: Throwable) : ScreenState()

        object IdleState : ScreenState()
    }

    /**
     * orderID is nullable because it is taken directly from result.a() or response.a().
     */
    data class ProductIDAndOrderID(val productID: String, val orderID: String?)

    /**
     * Only payCard posts here, and only on PayCardUseCase.Result.Done.
     */
    private val _showPaymentBottomSheet = MutableLiveData<Event2<Unit>>()
    val showPaymentBottomSheet: LiveData<Event2<Unit>>
        get() = _showPaymentBottomSheet

    private val _showPaymentSuccessfulDialog = MutableLiveData<Event2<ProductIDAndOrderID>>()
    val showPaymentSuccessfulDialog: LiveData<Event2<ProductIDAndOrderID>>
        get() = _showPaymentSuccessfulDialog

    private val _showErrorDialog = MutableLiveData<Event2<Throwable>>()
    val showErrorDialog: LiveData<Event2<Throwable>>
        get() = _showErrorDialog

    private val _state = MutableLiveData<ScreenState>(ScreenState.IdleState)
    val state: LiveData<ScreenState>
        get() = _state

    /**
     * Stops at the first PayCardItemPayment whose d() is true or PayCardItemCard whose f() is
     * true. Idle and Error states return false, so payCard is not blocked when no list is shown.
     */
    private fun checkIfSomeoneLoading(): Boolean {
        (_state.value as? ScreenState.Data)?.let { dataState ->
            dataState.items.forEach { item ->
                when (item) {
                    is PayCardItemPayment -> {
                        if (item.d()) {
                            return true
                        }
                    }
                    is PayCardItemCard -> {
                        if (item.f()) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Each emission replaces the whole Data state. Every call starts its own collection in
     * viewModelScope, so a product flow that emits twice leaves two collections writing to _state.
     */
    private fun handleBumpsResponse(bumps: ProductResponse, productID: String, isInstallmentCards: Boolean, forceEmptyCards: Boolean) {
        payCardForm.n(
                bumps,
                productID,
                isInstallmentCards,
                forceEmptyCards
        ).onEach { result ->
            _state.value = ScreenState.Data(result.a(), result.b())
        }.catch {
            Logger.d(it)
            _state.value = ScreenState.ErrorState(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Clears isPressed on payment and card items and keeps isReadyForPaying. It does nothing
     * unless the state is Data.
     */
    private fun resetStateForBumpCardItem() {
        (_state.value as? ScreenState.Data)?.let { dataState ->
            val newList = dataState.items.map { item ->
                when (item) {
                    is PayCardItemPayment -> item.copy(isPressed = false)
                    is PayCardItemCard -> item.copy(isPressed = false)
                    else -> item
                }
            }
            _state.value = ScreenState.Data(newList, dataState.isReadyForPaying)
        }
    }

    /**
     * For PaymentType.CARD only PayCardItemPayment items are pressed. For any other type only
     * PayCardItemCard items whose e().name equals paymentType are pressed. For example, with "X",
     * only cards whose e() is named X change.
     */
    private fun setPressedStateForAddCardItem(paymentType: String) {
        (_state.value as? ScreenState.Data)?.let { dataState ->
            val newList = dataState.items.map { item ->
                if (paymentType == PaymentType.CARD.name) {
                    when (item) {
                        is PayCardItemPayment -> item.copy(isPressed = true)
                        else -> item
                    }
                } else {
                    when (item) {
                        is PayCardItemCard -> {
                            if (item.e().name == paymentType) {
                                item.copy(isPressed = true)
                            } else item
                        }
                        else -> item
                    }
                }
            }
            _state.value = ScreenState.Data(newList, dataState.isReadyForPaying)
        }
    }


    fun load(
            vasType: VasType,
            productID: String,
            adID: Long?,
            isInstallmentCards: Boolean,
            updateCache: Boolean = false,
            forceEmptyCards: Boolean = false
    ) {
        // Once a list is shown, later calls return here even with updateCache set. Only Idle or
        // Error lets a reload through.
        if (_state.value is ScreenState.Data) {
            return
        }

        // catch sits before onEach, so it handles only errors from getProductUseCase.c. Errors in
        // the list flow are handled inside handleBumpsResponse.
        getProductUseCase.c(vasType, adID, updateCache)
                .onStart { _state.value = ScreenState.IdleState }
                .catch { Logger.d(it); _state.value = ScreenState.ErrorState(it) }
                .onEach {
                    handleBumpsResponse(it, productID, isInstallmentCards, forceEmptyCards)
                }
                .launchIn(viewModelScope)
    }


    /**
     * Selects every card equal to clickedItem and deselects all others. It marks the state ready
     * for paying without checking whether anything matched.
     */
    fun onCardClick(
            clickedItem: CardData
    ) {
        (_state.value as? ScreenState.Data)?.let { dataState ->
            val newList = dataState.items.map { item ->
                when (item) {
                    is PayCardItemCards -> {
                        val newCards = item.b().map { cardData ->
                            cardData.copy(isSelected = clickedItem == cardData)
                        }
                        item.a(newCards)
                    }
                    else -> item
                }
            }
            _state.value = ScreenState.Data(newList, true)
        }
    }


    fun payCard(
            vasType: VasType,
            adID: Long?,
            productID: String,
            paymentType: PaymentType
    ) {
        // Returns silently while any item reports busy, so a repeated tap does not launch a second
        // payment flow.
        if (checkIfSomeoneLoading()) {
            return
        }

        // onStart marks the item pressed before the payment data is requested. flatMapLatest
        // cancels the previous payment call if new payment data arrives. onCompletion clears the
        // pressed mark whether the flow finishes, fails or is cancelled.
        getPaymentDataForBePaidUseCase
                .e(vasType, adID, productID, paymentType)
                .onStart { setPressedStateForAddCardItem(paymentType.name) }
                .flatMapLatest { payCardUseCase.c(it) }
                .onEach { result ->
                    when (result) {
                        is PayCardUseCase.Result.Error -> _showErrorDialog.value = (Event2(result.a()))
                        // Done opens the bottom sheet and clears the pressed mark at once, without
                        // waiting for the flow to complete.
                        PayCardUseCase.Result.Done -> {
                            _showPaymentBottomSheet.value = (Event2(Unit))
                            resetStateForBumpCardItem()
                        }
                        is PayCardUseCase.Result.Success -> _showPaymentSuccessfulDialog.value =
                                Event2(ProductIDAndOrderID(productID, result.a()))
                    }
                }
                .catch { Logger.d(it); _showErrorDialog.value = (Event2(it)) }
                .onCompletion { resetStateForBumpCardItem() }
                .launchIn(viewModelScope)
    }

    /**
     * Reads state.value once, at call time. Unlike payCard it has no busy guard and sets no
     * pressed mark, so each tap starts another flow.
     */
    fun payCardToken(adID: Long?, productID: String, vasType: VasType) {
        getSelectedCardPaymentFromStateUseCase
                .a(state.value)
                .flatMapLatest { selectedCard ->
                    payCardTokenUseCase.d(adID, productID, selectedCard)
                            .onEach { response ->
                                bumpTracker.m(vasType.b(), response.a(), adID)
                                // The tracker has already received response.a() above, and the
                                // same value becomes the orderID shown in the dialog.
                                _showPaymentSuccessfulDialog.value =
                                        (Event2(ProductIDAndOrderID(productID, response.a())))
                            }
                }
                .catch {
                    // Covers failures from both the card lookup and the token payment, since catch
                    // sits after flatMapLatest.
                    Logger.d(it)
                    _showErrorDialog.value = (Event2(it))
                }
                .launchIn(viewModelScope)
    }

    fun payWebBepaid(
            adID: Long?,
            productID: String,
            productType: String,
            paymentType: String?,
            callback: (FormatBepaidWebUrlUseCase.Result) -> Unit
    ) {
        // Runs synchronously and hands back whatever a() returns. It touches no state or LiveData,
        // so the caller decides how to open the result.
        val result =
                formatBepaidWebUrlUseCase.a(adID, productID, productType, paymentType)
        callback(result)
    }

}
