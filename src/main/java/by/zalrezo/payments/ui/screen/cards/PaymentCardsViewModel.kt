/*
 * Drives a card payment screen: it loads the payable items and saved cards, tracks the chosen
 * card, and pays with either a saved token card or a new card. Results go to the UI as one-shot
 * PaymentResult events. Actions enter through processAction. Every state change goes through
 * updateState with a private reducer that copies PaymentInstallmentScreenState.
 * paymentInfo.isVasEligible() picks the booking use cases or the regular ones at each step. The
 * two in-progress flags block repeat submissions until an error, a success or a reset clears them.
 */
package by.zalrezo.payments.ui.screen.cards

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.getBookingPaymentData
import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase
import by.zalrezo.paymentsapi.usecase.GetTokenCardsUseCase
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase
import by.zalrezo.paymentsapi.usecase.PaymentOptionsBuilder
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.payment2.CardItem
import app.payment2.PaymentEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentScreenState
import app.payment2.PromocodeState
import payments.analytics.toAnalyticsPaymentName
import payments.analytics.toAnalyticsPromocode
import app.payment.installment.PaymentCardAction
import app.payment.installment.PaymentInstallmentScreenState
import app.payment.installment.PaymentResult
import app.analytics.events.ChooseVasPayMethodEvent
import app.analytics.events.ConfirmVasPaymentEvent

/**
 * Holds no state of its own beyond the screen state flow and the event channel; the injected use
 * cases and tracker are only called, never stored into.
 */
class PaymentCardsViewModel(
    val paymentInfo: PaymentInfo2,
    val getTokenCardsUseCase: GetTokenCardsUseCase,
    val payWithCardUseCase: PayWithCardUseCase,
    val getBookingCardsUseCase: PaymentOptionsBuilder,
    val bookingPayWithCardUseCase: BookingPayWithCardUseCase,
    val paymentAdditionalDataProvider: PromocodeState,
    val tracker: AnalyticsTracker
) : BaseComposeViewModel<PaymentInstallmentScreenState, PaymentCardAction, PaymentResult>() {

    /**
     * Starts from the state type's defaults, so loading stays false until LoadCardsData arrives.
     */
    override val mutableState: MutableStateFlow<PaymentInstallmentScreenState> =
        MutableStateFlow(PaymentInstallmentScreenState())

    /**
     * A default Channel is a rendezvous channel, so each PaymentResult is received by a single
     * collector rather than replayed like state.
     */
    override val eventChannel = Channel<PaymentResult>()

    /**
     * Maps each UI action to a handler; some actions only forward an event to the UI without
     * touching state.
     */
    override suspend fun processAction(action: PaymentCardAction) {
        when (action) {
            is PaymentCardAction.SelectActiveCard -> selectCardAction(action)
            is PaymentCardAction.PayTokenCard -> payTokenCard()
            is PaymentCardAction.AddNewCard -> addNewCard(action.paymentPayCardItem, action.paymentType)
            is PaymentCardAction.LoadCardsData -> loadCardsData(action)
            // Finishing the new-card flow wipes the current item, both in-progress flags, loading
            // and the native widget together.
            PaymentCardAction.AddNewTokenCardFinished -> resetState()
            // Opening the info dialog only sets infoDialog; the charge itself is started by
            // PayTokenCard.
            PaymentCardAction.OpenInfoDialog -> startPayment()
            // Only hides the info dialog; selectedActiveCard is left as it was.
            PaymentCardAction.CloseInfoDialog -> clearSelection()
            PaymentCardAction.InstallmentInfo -> sendEvent(PaymentResult.OpenInstallmentInfo)
            is PaymentCardAction.OpenInstallmentsCards -> sendEvent(
                PaymentResult.OpenInstallmentsCards(
                    action.isInstallmentCard,
                    action.isInstallmentNewScreen
                )
            )
        }
    }

    fun addNewCard(
        payCardItem: PaymentScreenState?,
        paymentType: PaymentType
    ) {

        // A second tap while a new-card payment runs is dropped here.
        if (state.value.paymentNewCardInProgress) return
        // The flag is set synchronously before the coroutine launches, so a tap that arrives
        // before the flow starts already meets the guard above.
        updateState { selectCard(payCardItem, this) }

        viewModelScope.launch {
            if (paymentInfo.isVasEligible()) {
                // Falls back to 0 when comesFrom or its booking payment data is null.
                val bookingId = paymentInfo.comesFrom?.getBookingPaymentData()?.amount ?: 0
                // The catch reports a fresh exception without the upstream cause, unlike the
                // non-booking branch, so the error code comes from the exception's own defaults.
                bookingPayWithCardUseCase.bookingTokenizationCard(bookingId)
                    .catch { handleBackendError(ZalrezoBackendException()) }
                    .collect { value ->
                        when (value) {
                            is PaymentEvent.OnTokenReady -> updateState { markSucceeded(this) }

                            is PaymentEvent.Success -> {
                                updateState { clearFlags(this) }
                                sendEvent(PaymentResult.PaymentSuccess)
                            }

                            is PaymentEvent.Error -> handleBackendError(value.throwable)
                            // Null emissions from the booking flow are ignored.
                            null -> Unit
                        }
                    }
            } else
                payWithCardUseCase.payBePaidWithNewCard(paymentInfo, paymentType)
                    .catch { e -> handleBackendError(ZalrezoBackendException(cause = e)) }
                    .collect { value ->
                        when (value) {
                            PaymentEvent.OnTokenReady -> updateState { markSucceeded(this) }

                            is PaymentEvent.Success -> {

                                // Analytics is sent before the success event, with the order id
                                // and quickPay taken from the Success event and the promocode only
                                // if one is set.
                                val paymentName = paymentType.toAnalyticsPaymentName()
                                tracker.track(
                                    ConfirmVasPaymentEvent(
                                        paymentInfo = paymentInfo,
                                        orderId = value.orderID,
                                        payMethod = paymentName,
                                        page = RudderPage.Name.PAYMENT_CONFIRMATION_CARD,
                                        quickPay = value.quickPay,
                                        promocode = paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
                                    )
                                )

                                updateState { clearFlags(this) }
                                sendEvent(PaymentResult.PaymentSuccess)
                            }
                            is PaymentEvent.Error -> handleBackendError(value.throwable)
                        }
                    }
        }
    }

    /**
     * Reached from AddNewTokenCardFinished and returns the screen to its idle shape.
     */
    fun resetState() {
        updateState { clearAllFlags(this) }
    }

    fun clearSelection() {
        updateState { clearSelectionState(this) }
    }

    /**
     * Sets loading first; it is cleared either by setCardItems or by handleBackendError.
     */
    fun loadCardsData(action: PaymentCardAction.LoadCardsData) {
        viewModelScope.launch {
            showLoading()
            // Booking payments build their items from paymentInfo alone; regular payments also
            // pass the two installment flags from the action.
            val result = if (paymentInfo.isVasEligible()) getBookingCardsUseCase.buildPaymentItemsSafely(paymentInfo)
            else
                getTokenCardsUseCase.getTokenCards(paymentInfo,
                    action.isInstallmentCard,
                    action.isInstallmentNewScreen
                )
            // A failure that is not a ZalrezoBackendException falls through to the last branch and
            // is wrapped, so every failure reaches handleBackendError. A success with a null value
            // also ends there, wrapped around a NullPointerException.
            result.exceptionOrNull()
                ?.let { it as? ZalrezoBackendException }
                ?.let { handleBackendError(it) }
                ?: result.getOrNull()?.let { setCardItems(it) }
                ?: handleBackendError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
        }
    }

    /**
     * Only shows the info dialog, by way of setProcessingState.
     */
    fun startPayment() = updateState { setProcessingState(this) }

    fun payTokenCard() {
        val currentState = state.value

        // A second tap while a token payment runs is dropped here.
        if (currentState.paymentTokenCardInProgress) return
        // The method-choice event is tracked only on the regular path, before any network call,
        // with the fixed method name "saved_card".
        if (!paymentInfo.isVasEligible()) {
            tracker.track(
                ChooseVasPayMethodEvent(
                    paymentInfo = paymentInfo,
                    payMethod = "saved_card",
                    page = RudderPage.Name.PAYMENT_CONFIRMATION_CARD,
                    promocode = paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
                )
            )
        }

        // All card data is read from the state snapshot taken on entry. With no selection, the id
        // is an empty string and the card counts as not installment.
        val selectedCard = currentState.selectedActiveCard
        val selectedCardId: String = selectedCard?.card?.id ?: ""
        val selectedCardInstallment: Boolean = selectedCard?.card?.isInstallment ?: false
        viewModelScope.launch {
            // Sets paymentTokenCardInProgress so the guard above holds while the coroutine runs.
            showPaymentProgress()

            // For example, a selected card with isInstallment true is paid as
            // CARD_TOKEN_INSTALLMENT; false or no card gives CARD_TOKEN.
            val paymentType = if (selectedCardInstallment) PaymentType.CARD_TOKEN_INSTALLMENT else PaymentType.CARD_TOKEN
            // Booking payments are not charged here; the UI gets the card id and the first Price
            // item's text, or an empty string when there is none, to confirm elsewhere.
            if (paymentInfo.isVasEligible()) {
                sendEvent(
                    PaymentResult.ShowBookingConfirmationPayment(
                        cardId = selectedCardId,
                        amountFormat = currentState.cardItems.filterIsInstance<PaymentScreenState.Price>()
                            .firstOrNull()?.price ?: ""
                    )
                )
            } else {
                // A successful result carries the order id as a String, which is then used for
                // analytics.
                val result = payWithCardUseCase.payWithTokenCard(
                    paymentInfo = paymentInfo,
                    paymentType = paymentType,
                    cardId = selectedCardId
                )

                // Same fallthrough as in loadCardsData: only a ZalrezoBackendException is passed on
                // as is; any other failure, or a null order id, is wrapped before
                // handleBackendError.
                result.exceptionOrNull()
                    ?.let { it as? ZalrezoBackendException }
                    ?.let { handleBackendError(it) }
                    ?: result.getOrNull()?.let { payCardId: String ->
                        tracker.track(
                            ConfirmVasPaymentEvent(
                                paymentInfo = paymentInfo,
                                orderId = payCardId,
                                payMethod = paymentType.toAnalyticsPaymentName(),
                                page = RudderPage.Name.PAYMENT_CONFIRMATION_CARD,
                                quickPay = null,
                                promocode = paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
                            )
                        )

                        // Clears only the token flag; loading and the other flags are left as they
                        // are.
                        updateState { copy(paymentTokenCardInProgress = false) }
                        sendEvent(PaymentResult.PaymentSuccess)
                    } ?: handleBackendError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
            }
        }
    }

    /**
     * Taps on expired cards are ignored, and the previous selection stays.
     */
    fun selectCardAction(action: PaymentCardAction.SelectActiveCard) {
        if (action.selectedActiveCard.isExpired) return
        updateState {
            applyCardSelection(action, this)
        }
    }

    fun setCardItems(cardItems: List<PaymentScreenState>) {
        // Picks the first ActiveCards group with at least one unexpired card. The default
        // selection is that group's first unexpired card.
        val activeCards = cardItems.filterIsInstance<PaymentScreenState.ActiveCards>()
            .firstOrNull { activeCards -> activeCards.cardItems.any { !it.isExpired } }

        // Example: groups [A with only expired cards, B with expired c1 and valid c2] select c2
        // from B. With no such group, the selection becomes null.
        val selectedActiveCard = activeCards?.cardItems?.firstOrNull { !it.isExpired }
        // Also hides the loading indicator shown by loadCardsData.
        updateState { applyCardsWithSelection(cardItems, selectedActiveCard, this) }
    }

    /**
     * Clears both in-progress flags and loading; currentPaymentItem and payCardNativeWidget keep
     * their values. The UI is then sent the exception's code.
     */
    fun handleBackendError(error: ZalrezoBackendException) {
        updateState { clearErrorState(this) }
        sendEvent(PaymentResult.PaymentError(error.code, true, true))
    }

    /**
     * Sets the token-card in-progress flag through setPaymentCompletedState; it does not mark
     * anything completed.
     */
    fun showPaymentProgress() {
        updateState {
            setPaymentCompletedState(this)
        }
    }

    private fun showLoading() = updateState { setLoadingFlag(this) }

    /// -------------REDUCERS -------------

    private fun clearAllFlags(state: PaymentInstallmentScreenState): PaymentInstallmentScreenState = state.copy(
        currentPaymentItem = null, //reset current payment item
        paymentTokenCardInProgress = false,   // reset payment in progress
        paymentNewCardInProgress = false,     // reset payment in progress
        loading = false, // hide loading
        payCardNativeWidget = false // hide payWidget
    )

    /**
     * Stores the tapped payment item and marks a new-card payment as running in one copy.
     */
    private fun selectCard(
        payCardItem: PaymentScreenState?,
        state: PaymentInstallmentScreenState
    ) = state.copy(
        currentPaymentItem = payCardItem, // selected payment item
        paymentNewCardInProgress = true
    )

    private fun clearSelectionState(state: PaymentInstallmentScreenState): PaymentInstallmentScreenState = state.copy(
        infoDialog = false // hide info dialog
    )

    private fun setProcessingState(state: PaymentInstallmentScreenState) = state.copy(
        infoDialog = true
    )

    private fun applyCardSelection(
        action: PaymentCardAction.SelectActiveCard,
        state: PaymentInstallmentScreenState
    ) = state.copy(
        selectedActiveCard = action.selectedActiveCard
    )

    /**
     * Replaces the whole item list and the selection together, so the selection always comes from
     * the list being shown.
     */
    private fun applyCardsWithSelection(
        cardItems: List<PaymentScreenState>,
        selectedActiveCard: CardItem?,
        state: PaymentInstallmentScreenState
    ) = state.copy(
        cardItems = cardItems,
        selectedActiveCard = selectedActiveCard,
        loading = false
    )

    private fun clearErrorState(state: PaymentInstallmentScreenState) = state.copy(
        paymentTokenCardInProgress = false,
        paymentNewCardInProgress = false,
        loading = false
    )

    private fun setLoadingFlag(state: PaymentInstallmentScreenState) = state.copy(
        loading = true
    )

    /**
     * Sets the flag that payTokenCard checks before starting.
     */
    private fun setPaymentCompletedState(state: PaymentInstallmentScreenState) = state.copy(
        paymentTokenCardInProgress = true
    )

    /**
     * Set when the new-card flow reports OnTokenReady; cleared only by clearAllFlags.
     */
    private fun markSucceeded(state: PaymentInstallmentScreenState) = state.copy(
        payCardNativeWidget = true
    )

    /**
     * Clears only the new-card flag after a successful new-card payment.
     */
    private fun clearFlags(state: PaymentInstallmentScreenState) = state.copy(
        paymentNewCardInProgress = false
    )
}
