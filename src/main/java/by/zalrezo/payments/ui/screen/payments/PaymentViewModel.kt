/*
 * Drives a payment-method screen: it loads payment options and promocodes, lets the user toggle
 * one promocode that reprices the options, and runs a new-card payment. Actions arrive through
 * processAction and go to private handlers. Every handler reads the shared PaymentScreenState
 * through state.value and changes it only through updateState. Failures pass through showError,
 * which logs them, clears the loading and card-progress flags, and sends a PaymentError result
 * unless the error is marked default. Analytics events are tracked when a method is chosen, when a
 * promocode is enabled and when a card payment succeeds.
 */
package by.zalrezo.payments.ui.screen.payments

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetPaymentsUseCase
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.payment2.PaymentEvent as CardPaymentEvent
import app.payment2.PaymentInfo
import app.payment2.PaymentsData
import app.payment2.PromocodeState
import payments.analytics.toAnalyticsPaymentName
import payments.analytics.toAnalyticsPromocode
import app.analytics.events.ChooseVasPayMethodEvent
import app.analytics.events.ConfirmVasPaymentEvent
import app.analytics.events.EnableVasPromocodeEvent
import app.analytics.events.VasPayMethodPageEvent
import app.payment.state3.PaymentEvent
import app.payment.state3.PaymentResult
import app.payment.state3.PaymentScreenState
import promocode.PromoCode
import app.result.valueOrNull

/**
 * paymentAdditionalDataProvider is written by selectPromocode, so the current promocode choice can
 * be read outside this view model.
 */
internal class PaymentViewModel(
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val payWithCardUseCase: PayWithCardUseCase,
    private val paymentInfo: PaymentInfo,
    private val tracker: AnalyticsTracker,
    private var paymentAdditionalDataProvider: PromocodeState
) : BaseComposeViewModel<PaymentScreenState, PaymentEvent, PaymentResult>() {

    override suspend fun processAction(action: PaymentEvent) {
        when (action) {
            PaymentEvent.LoadPayments -> loadPayments()
            is PaymentEvent.SelectPayment -> {
                trackPaymentsShown()
                trackPaymentMethodChosen(action.paymentType)
            }
            PaymentEvent.AddNewCard -> addNewCard()
            // Finishing token-card entry reuses clearError, which hides the native widget and
            // unlocks addNewCard for another attempt.
            PaymentEvent.AddNewTokenCardFinished -> clearError()
            is PaymentEvent.OnPromocodeSelected -> selectPromocode(action.promocode)
        }
    }

    private fun clearError() {
        updateState {
            copy(
                payCardNativeWidget = false,
                loading = false,
                paymentNewCardInProgress = false,
            )
        }
    }

    fun addNewCard() {
        val currentState = state.value
        // While a card payment is in progress, a repeated call returns here without starting a
        // second payment flow.
        if (currentState.paymentNewCardInProgress) return
        updateState { copy(paymentNewCardInProgress = true) }
        // The promocode is captured before launching, so the success event reports the code
        // selected at the start even if the user changes it later.
        val promocode = currentState.promocodes.firstOrNull { it.isSelected }?.toAnalyticsPromocode()

        viewModelScope.launch {
            payWithCardUseCase.payBePaidWithNewCard(paymentInfo, PaymentType.CARD)
                .catch {
                    showError(ZalrezoBackendException(cause = it))
                }
                .collect {
                    when (it) {
                        is CardPaymentEvent.OnTokenReady -> {
                            // paymentNewCardInProgress stays true here; only Success, Error or
                            // clearError set it back to false.
                            updateState { copy(payCardNativeWidget = true) }
                        }
                        is CardPaymentEvent.Success -> {
                            val quickPay = it.quickPay
                            val orderId = it.orderID

                            tracker.track(
                                ConfirmVasPaymentEvent(
                                    paymentInfo = paymentInfo,
                                    orderId = orderId,
                                    payMethod = "saved_card",
                                    page = RudderPage.Name.PAYMENT_CONFIRMATION_CARD,
                                    quickPay = quickPay,
                                    promocode = promocode
                                )
                            )

                            // The progress flag is cleared before PaymentSuccess is sent, so the
                            // screen state is already settled when the result arrives.
                            updateState { copy(paymentNewCardInProgress = false) }
                            sendEvent(PaymentResult.PaymentSuccess)
                        }
                        is CardPaymentEvent.Error -> showError(it.throwable)
                    }
                }
        }
    }

    private fun loadPayments() {
        viewModelScope.launch {
            val result = getPaymentsUseCase.getPayments(paymentInfo)
            // Load failures are shown as the default (screen) error, without a one-off event
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val paymentsData = result.valueOrNull()
                if (paymentsData != null) {
                    onPaymentsLoaded(paymentsData)
                } else {
                    showError(
                        ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()),
                        true
                    )
                }
            } else {
                showError(backendError, true)
            }
        }
    }

    private fun trackPaymentsShown() {
        val currentState = state.value
        tracker.track(
            VasPayMethodPageEvent(
                paymentInfo,
                currentState.payments.map {
                    // Each option is reported as its payment type group and its displayed price.
                    RudderObject.AnalyticsPayMethod(it.paymentType.group, it.displayedPrice)
                },
                currentState.promocodes.map {
                    it.toAnalyticsPromocode()
                })
        )
    }

    private fun trackPaymentMethodChosen(type: PaymentType) {
        tracker.track(
            ChooseVasPayMethodEvent(
                paymentInfo,
                type.toAnalyticsPaymentName(),
                RudderPage.Name.PAYMENT_METHOD_CHOICE,
                state.value.promocodes.firstOrNull { it.isSelected }?.toAnalyticsPromocode()
            )
        )
    }

    /**
     * Toggles by id and leaves at most one code selected. For example, with A selected and B not,
     * choosing A clears both, and choosing B selects B and clears A.
     */
    private fun selectPromocode(promocode: PromoCode) {
        val currentState = state.value
        val promocodes = currentState.promocodes
            .map {
                if (it.id == promocode.id) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it.copy(isSelected = false)
                }
            }
        val selectedPromocode = promocodes.firstOrNull { it.isSelected }

        // Prices are recomputed from the current payments, with a null id when no code remains
        // selected.
        val updatedPayments = getPaymentsUseCase.applyActivePromocode(
            payments = currentState.payments,
            activePromocode = selectedPromocode?.id
        )

        updateState {
            copy(
                payments = updatedPayments,
                promocodes = promocodes,
                showDiscountMessage = selectedPromocode != null
            )
        }

        // The shared holder is set to null when the last code is deselected.
        paymentAdditionalDataProvider.promocodeItem = selectedPromocode

        // Only enabling is tracked; deselecting a code sends no event.
        if (selectedPromocode != null) {
            tracker.track(
                EnableVasPromocodeEvent(
                    paymentInfo,
                    selectedPromocode.toAnalyticsPromocode()
                )
            )
        }

    }

    /**
     * Default errors (used by loadPayments) appear only in state, while other errors also send a
     * PaymentError result carrying the error code.
     */
    fun showError(error: ZalrezoBackendException, isDefault: Boolean = false) {
        ErrorLogger.log(error)

        updateState {
            copy(
                loading = false,
                error = error,
                errorDefault = isDefault,
                paymentNewCardInProgress = false
            )
        }
        if (!isDefault) {
            sendEvent(
                PaymentResult.PaymentError(
                    code = error.code
                )
            )
        }
    }

    private fun onPaymentsLoaded(paymentsData: PaymentsData) {
        val availableCardsCount = paymentsData.availableCardsCount
        // Read before updateState replaces the promocode list, which would otherwise lose the
        // previous selection.
        val currentPromocode = state.value.promocodes.firstOrNull { it.isSelected }

        updateState {
            copy(
                loading = false,
                payments = paymentsData.paymentItems,
                availableCards = availableCardsCount,
                comesFrom = paymentInfo.comesFrom,
                showDiscountMessage = paymentsData.showDiscountMessage,
                promocodes = paymentsData.promocodes,
                isBookingPayment = paymentInfo.isVasEligible()
            )
        }
        // The old selection is re-applied by id through the toggle. If the loaded list has that id
        // unselected, it becomes selected. If the list already marks it selected, it is
        // deselected. If the id is absent, every code is cleared and prices are recomputed with no
        // code.
        currentPromocode?.let { selectPromocode(it) }
    }

    override val mutableState: MutableStateFlow<PaymentScreenState> =
        MutableStateFlow(PaymentScreenState())

    /**
     * Channel() has rendezvous capacity, so results are handed directly to a receiver and are not
     * buffered.
     */
    override val eventChannel: Channel<PaymentResult> = Channel()
}
