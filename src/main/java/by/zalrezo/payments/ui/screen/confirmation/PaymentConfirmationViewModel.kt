/*
 * Runs a payment confirmation screen. processAction stores the chosen payment method, card and
 * promocode in state, starts a stored-card payment, or emits Close. The payment uses one of two
 * use cases, chosen by paymentInfo.isVasEligible(). When it returns false, the card use case runs
 * and an analytics event is tracked on success. When it returns true, the booking use case runs
 * with the booking amount. Both paths share one state flow and one event channel, and each result
 * ends in finishPayment, an OpenUrl event or showError.
 */
package by.zalrezo.payments.ui.screen.confirmation

import analytics.AnalyticsTracker
import app.analytics.events.ConfirmVasPaymentEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState
import androidx.lifecycle.viewModelScope
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.getBookingPaymentData
import by.zalrezo.paymentsapi.usecase.BookingPayWithCardUseCase
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase
import by.zalrezo.vasapi.model.PaymentType
import logging.ErrorLogger
import confirmation.PaymentConfirmationAction
import confirmation.PaymentConfirmationEvent
import confirmation.PaymentConfirmationState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payments.analytics.toAnalyticsPaymentName
import payments.analytics.toAnalyticsPromocode

/**
 * paymentAdditionalDataProvider is read only for its promocode item, which is attached to the
 * analytics event after a successful card payment.
 */
class PaymentConfirmationViewModel(
    private val paymentInfo: PaymentInfo2,
    private val payWithCardUseCase: PayWithCardUseCase,
    private val bookingPayWithCardUseCase: BookingPayWithCardUseCase,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val tracker: AnalyticsTracker,
) :
    BaseComposeViewModel<
        PaymentConfirmationState,
        PaymentConfirmationAction,
        PaymentConfirmationEvent,
        >() {

    override val mutableState: MutableStateFlow<PaymentConfirmationState> =
        MutableStateFlow(PaymentConfirmationState())
    /**
     * Channel() without a capacity is a rendezvous channel, so events are handed straight to a
     * receiver rather than buffered.
     */
    override val eventChannel: Channel<PaymentConfirmationEvent> = Channel()

    override suspend fun processAction(action: PaymentConfirmationAction) {
        when (action) {
            is PaymentConfirmationAction.PaymentMethodSelected -> updateState { applyPaymentSelection(action, this) }
            is PaymentConfirmationAction.PayWithToken -> payWithTokenCard(action.paymentType, action.cardId)
            PaymentConfirmationAction.Dismiss -> sendEvent(PaymentConfirmationEvent.Close)
        }
    }

    /**
     * Only the three selection fields are replaced, so isProcessing and isPaymentReady keep their
     * current values.
     */
    private fun applyPaymentSelection(
        action: PaymentConfirmationAction.PaymentMethodSelected,
        currentState: PaymentConfirmationState
    ): PaymentConfirmationState {
        return currentState.copy(
            promocode = action.promocode,
            selectedPaymentType = action.paymentType,
            selectedCreditCardId = action.cardId
        )
    }

    /**
     * The guard passes when paymentInfo is VAS-eligible, even with a null card, or when a card id
     * is given. If it is not eligible and cardId is null, showError runs at once and no coroutine
     * is launched.
     */
    fun payWithTokenCard(paymentType: PaymentType, cardId: String?) {
        if (paymentInfo.isVasEligible() || cardId != null) {
            // isProcessing is set before the request starts; success and error paths keep it
            // true.
            updateState { copy(isProcessing = true) }
            viewModelScope.launch {
                // This branch runs only when eligibility is false, so the guard has already
                // ensured cardId is non-null here.
                if (!paymentInfo.isVasEligible()) {
                    // On failure, a ZalrezoBackendException is passed through unchanged. Any other
                    // throwable becomes the cause of a new one, and a null failure becomes a
                    // NullPointerException cause.
                    payWithCardUseCase
                        .payWithTokenCard(paymentInfo, paymentType, cardId.orEmpty())
                        .onFailure { e -> showError((e as? ZalrezoBackendException) ?: ZalrezoBackendException(cause = e ?: NullPointerException())) }
                        .onSuccess { data ->
                            if (data != null) {
                                // This is null when the provider has no promocode item, and the
                                // event then carries no promocode.
                                val promocode =
                                    (paymentAdditionalDataProvider.promocodeItem)?.toAnalyticsPromocode()
                                tracker.track(
                                    ConfirmVasPaymentEvent(
                                        paymentInfo = paymentInfo,
                                        orderId = data,
                                        payMethod = paymentType.toAnalyticsPaymentName(),
                                        page = RudderPage.Name.PAYMENT_CONFIRMATION_CARD,
                                        promocode = promocode
                                    )
                                )
                                // The event is tracked before finishPayment, so it is recorded
                                // before PaymentFinished is emitted.
                                finishPayment()
                            } else {
                                // A successful call that returns no order id is reported the same
                                // way as a failure.
                                showError(ZalrezoBackendException(cause = NullPointerException()))
                            }
                        }
                } else {
                    /** Bookings */
                    bookingPayWithCardUseCase.bookingPayWithCardId(
                        paymentInfo.comesFrom?.getBookingPaymentData()?.amount ?: 0,
                        cardId.orEmpty())
                        .onFailure { e ->
                            showError((e as? ZalrezoBackendException) ?: ZalrezoBackendException(cause = e ?: NullPointerException()))
                        }.onSuccess { data ->
                            if (data != null) {
                                // An empty string ends the payment with no further step. Any
                                // non-empty string is sent to the screen as a URL to open.
                                if (data.isEmpty()) {
                                    finishPayment()
                                } else {
                                    sendEvent(PaymentConfirmationEvent.OpenUrl(url = data))
                                }
                            } else {
                                showError(ZalrezoBackendException(cause = NullPointerException()))
                            }
                        }
                }
            }
        } else {
            showError(ZalrezoBackendException(cause = NullPointerException()))
        }
    }


    /**
     * The state is updated first, marking processing and readiness, and then PaymentFinished is
     * emitted.
     */
    fun finishPayment() {
        updateState(::showProcessing)
        sendEvent(PaymentConfirmationEvent.PaymentFinished)
    }

    /**
     * Every error is logged first. The screen then gets the exception's code, with finishPayment
     * and addManagerInfo both set to true.
     */
    private fun showError(exception: ZalrezoBackendException) {
        ErrorLogger.logError(exception)
        updateState(::showLoading)
        sendEvent(PaymentConfirmationEvent.ShowError(exception.code, finishPayment = true, addManagerInfo = true))
    }

    /**
     * This sets isProcessing to true and copies isPaymentReady from the current eligibility check.
     */
    private fun showLoading(state: PaymentConfirmationState): PaymentConfirmationState = state.copy(
        isProcessing = true,
        isPaymentReady = paymentInfo.isVasEligible()
    )

    private fun showProcessing(state: PaymentConfirmationState): PaymentConfirmationState = state.copy(
        isProcessing = true,
        isPaymentReady = paymentInfo.isVasEligible()
    )

    private fun clearPaymentState(it: PaymentConfirmationState): PaymentConfirmationState {
        return it.copy(
            isProcessing = false
        )
    }
}
