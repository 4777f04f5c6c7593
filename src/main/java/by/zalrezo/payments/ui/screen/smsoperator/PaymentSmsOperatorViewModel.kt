/*
 * Drives the SMS-operator payment screen. Actions arriving through processAction load the operator
 * data, start a new-card payment, or emit an effect that opens an SMS payment with a given
 * provider type. Results from the two use cases are folded into mutableScreenState, exposed as
 * screenState, while one-off outcomes such as success, errors and navigation go out through
 * sendEvent. The loading and payWithNewCardInProgress flags act as guards, so a second LoadData or
 * AddNewCard is ignored while the first is still pending. Failures from either path go to
 * handleError, which logs, clears loading and emits a PaymentError effect.
 */
package by.zalrezo.payments.ui.screen.smsoperator

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCase
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.ProviderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.analytics.events.ConfirmVasPaymentEvent
import app.payment2.PaymentEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentSmsOperatorData
import app.payment2.PromocodeState
import payments.analytics.toAnalyticsPromocode
import app.result.valueOrNull
import app.payment.state4.PaymentAction
import app.payment.state4.PaymentEffect
import app.payment.state4.PaymentSmsOperatorScreenState as PaymentScreenState

/**
 * Dependencies are fixed for the screen's lifetime; paymentInfo is passed unchanged to both use
 * cases and into the analytics event.
 */
class PaymentSmsOperatorViewModel(
    private val paymentInfo: PaymentInfo2,
    private val payWithCardUseCase: PayWithCardUseCase,
    private val getSmsDataUseCase: GetSmsDataUseCase,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<PaymentScreenState, PaymentAction, PaymentEffect>() {
    private val mutableScreenState = MutableStateFlow(PaymentScreenState())
    val screenState: StateFlow<PaymentScreenState> = mutableScreenState.asStateFlow()

    /**
     * Base-class state flow. It starts from the same default state but is a separate instance from
     * mutableScreenState, and the methods of this class write only to mutableScreenState.
     */
    override val mutableState: MutableStateFlow<PaymentScreenState> = MutableStateFlow(PaymentScreenState())

    /**
     * Created with default capacity, which in kotlinx.coroutines is a rendezvous channel with no
     * buffer.
     */
    override val eventChannel: Channel<PaymentEffect> = Channel()

    private fun addNewCard() {
        // While a new-card payment is pending, repeated AddNewCard actions do nothing; the flag is
        // cleared on Success or by AddNewTokenCardFinished through resetProgress.
        if (mutableScreenState.value.payWithNewCardInProgress) return
        mutableScreenState.value = mutableScreenState.value.copy(
            payWithNewCardInProgress = true
        )
        viewModelScope.launch {
            // Any exception thrown upstream is wrapped in a ZalrezoBackendException and sent to
            // handleError, after which the flow completes without further events.
            payWithCardUseCase.payBePaidWithNewCard(paymentInfo, PaymentType.CARD)
                .catch { e ->
                    handleError(
                        ZalrezoBackendException(
                            cause = e
                        )
                    )
                }
                .collect {
                    when (it) {
                        // The token is ready, so the native card widget is shown while
                        // payWithNewCardInProgress stays true.
                        PaymentEvent.OnTokenReady -> {
                            mutableScreenState.update { state ->
                                state.copy(
                                    payCardNativeWidget = true
                                )
                            }
                        }

                        is PaymentEvent.Success -> {
                            // Analytics is sent first, tagged with the sms payment page; the
                            // promocode is mapped only when one is set.
                            tracker.track(
                                ConfirmVasPaymentEvent(
                                    paymentInfo,
                                    it.orderID,
                                    "sms",
                                    RudderPage.Name.PAYMENT_SMS,
                                    it.quickPay,
                                    paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
                                )
                            )
                            mutableScreenState.update { state ->
                                state.copy(
                                    payWithNewCardInProgress = false
                                )
                            }
                            // The success effect is emitted only after the in-progress flag has
                            // been cleared.
                            sendEvent(
                                PaymentEffect.PaymentSuccess
                            )
                        }

                        is PaymentEvent.Error -> {
                            // The error event carries its own throwable, which is passed on
                            // unwrapped; handleError clears only loading, not the card flags.
                            handleError(it.throwable)
                        }
                    }

                }
        }
    }

    /**
     * Clears all three progress flags in one update; it is reached through
     * AddNewTokenCardFinished.
     */
    private fun resetProgress() {
        mutableScreenState.update {
            it.copy(
                payWithNewCardInProgress = false,
                payCardNativeWidget = false,
                loading = false,
            )
        }
    }

    private fun loadData() {
        // Same guard as in addNewCard: a LoadData that arrives while a load is pending is ignored.
        // Loading is cleared either by updateSmsOperatorData or by handleError.
        if (mutableScreenState.value.loading) return
        mutableScreenState.value = mutableScreenState.value.copy(
            loading = true
        )
        viewModelScope.launch {
            val result = getSmsDataUseCase.getSmsOperators(paymentInfo)
            // Backend errors are passed on as they are; any other failure or a missing value is wrapped
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val smsOperatorData = result.valueOrNull()
                if (smsOperatorData != null) {
                    updateSmsOperatorData(smsOperatorData)
                } else {
                    // Example: a successful result holding null becomes a backend exception whose
                    // cause is a new NullPointerException.
                    handleError(
                        ZalrezoBackendException(
                            cause = result.exceptionOrNull() ?: NullPointerException()
                        )
                    )
                }
            } else {
                handleError(backendError)
            }
        }
    }

    private fun handleError(error: ZalrezoBackendException) {
        ErrorLogger.log(error)
        mutableScreenState.update {
            it.copy(
                loading = false
            )
        }
        // The two true arguments are the same for every error from this screen; only the code
        // comes from the exception.
        sendEvent(
            PaymentEffect.PaymentError(
                error.code, true, true
            )
        )
    }

    /**
     * The two SMS payment actions differ only in the ProviderType sent with the operator type.
     */
    override suspend fun processAction(action: PaymentAction) {
        when (action) {
            PaymentAction.AddNewCard -> {
                addNewCard()
            }

            is PaymentAction.FactPayment -> {
                sendEvent(
                    PaymentEffect.OpenSmsPayment(action.operatorType, ProviderType.BAMBOO)
                )
            }

            PaymentAction.LoadData -> {
                loadData()
            }

            is PaymentAction.PrePayment -> {
                sendEvent(
                    PaymentEffect.OpenSmsPayment(action.operatorType, ProviderType.IPAY)
                )
            }

            PaymentAction.AddNewTokenCardFinished -> resetProgress()
        }
    }

    /**
     * Public, so operator data can also be pushed in from outside. It copies operators, payments,
     * cards and the discount flag into state and ends loading in the same update.
     */
    fun updateSmsOperatorData(smsOperatorData: PaymentSmsOperatorData) {
        mutableScreenState.update {
            it.copy(
                operators = smsOperatorData.smsOperators,
                payments = smsOperatorData.payments,
                availableCards = smsOperatorData.availableCards,
                loading = false,
                showDiscountMessage = smsOperatorData.showDiscountMessage,
            )
        }
    }

}
