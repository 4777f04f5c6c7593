/*
 * Drives the SMS payment screen. A LoadData action fetches SMS payment details through the use
 * case and stores them in screen state, or turns a failure into a PaymentError effect. An
 * AlreadyPaid action sends a confirmation analytics event and then a success effect. The loading
 * flag in state makes LoadData a no-op while a fetch is pending, and the analytics event reads the
 * orderId that a successful load stored.
 */
package by.zalrezo.payments.ui.screen.sms

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.ConfirmVasPaymentEvent
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentSmsData
import app.payment2.PromocodeState
import app.result.valueOrNull
import logging.ErrorLogger
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetSmsDataUseCase
import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.state2.PaymentAction
import payment.state2.PaymentEffect
import payment.state2.PaymentSmsScreenState
import payments.analytics.toAnalyticsPromocode

internal class PaymentSmsViewModel(
    private val paymentInfo: PaymentInfo2,
    private val getSmsDataUseCase: GetSmsDataUseCase,
    private val paymentsAdditionalDataProvider: PromocodeState,
    private val tracker: AnalyticsTracker
) :
    BaseComposeViewModel<PaymentSmsScreenState, PaymentAction, PaymentEffect>() {

    override val mutableState: MutableStateFlow<PaymentSmsScreenState> = MutableStateFlow(PaymentSmsScreenState())

    override val eventChannel: Channel<PaymentEffect> = Channel<PaymentEffect>()

    private fun PaymentSmsScreenState.withLoading(): PaymentSmsScreenState =
        copy(loading = true)

    private fun PaymentSmsScreenState.withoutLoading(): PaymentSmsScreenState =
        copy(loading = false)

    /**
     * Copies the price, both SMS code parts, the destination and the order id into state and
     * clears loading in the same update, so the success path needs no separate withoutLoading
     * call.
     */
    private fun PaymentSmsScreenState.withSmsData(data: PaymentSmsData): PaymentSmsScreenState {
        return copy(
            price = data.price,
            smsCodePart1 = data.smsCodePart1,
            smsCodePart2 = data.smsCodePart2,
            smsCodeTo = data.smsCodeTo,
            orderId = data.orderId,
            loading = false
        )
    }

    /**
     * Clearing loading here is what lets a later LoadData run again after a failure; the effect
     * carries the backend error code to the UI.
     */
    private fun handleError(error: ZalrezoBackendException) {
        ErrorLogger.log(error)
        updateState { withoutLoading() }
        sendEvent(PaymentEffect.PaymentError(error.code, true, true))
    }

    private fun applySmsData(paymentSmsData: PaymentSmsData) {
        updateState { withSmsData(paymentSmsData) }
    }

    /**
     * Only LoadData does network work; Link just asks the UI to open the info screen.
     */
    override suspend fun processAction(action: PaymentAction) {
        when (action) {
            is PaymentAction.LoadData -> {
                loadData(action.operatorType, action.providerType)
            }
            PaymentAction.AlreadyPaid -> {
                trackAlreadyPaid()
            }
            PaymentAction.Link -> {
                sendEvent(PaymentEffect.OpenSmsInfoScreen)
            }
        }
    }

    private fun loadData(operatorType: OperatorType, providerType: ProviderType) {
        // The flag is set synchronously, before the coroutine is launched. A second LoadData that
        // arrives before the first request finishes is therefore dropped.
        if (state.value.loading) return
        updateState { withLoading() }
        viewModelScope.launch {
            val result = getSmsDataUseCase.getSmsData(paymentInfo, operatorType, providerType)
            // Only a ZalrezoBackendException is forwarded as-is; any other failure falls through to
            // the null-value branch below and is wrapped.
            val backendException = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendException != null) {
                handleError(backendException)
            } else {
                val data = result.valueOrNull()
                if (data != null) {
                    applySmsData(data)
                } else {
                    // Any other failure or a missing value is reported as a backend error
                    handleError(ZalrezoBackendException(cause = (result.exceptionOrNull() ?: NullPointerException())))
                }
            }
        }
    }

    private fun trackAlreadyPaid() {
        // The promocode is optional; when it is null, the event gets a null promocode.
        val promocodeParams = paymentsAdditionalDataProvider.promocodeItem

        tracker.track(
            ConfirmVasPaymentEvent(
                paymentInfo = paymentInfo,
                orderId = state.value.orderId,
                payMethod = "sms",
                page = RudderPage.Name.PAYMENT_SMS,
                promocode = promocodeParams?.toAnalyticsPromocode()
            )
        )
        // The success effect follows tracking unconditionally, even when no SMS data was loaded.
        sendEvent(PaymentEffect.PaymentSuccess)
    }
}
