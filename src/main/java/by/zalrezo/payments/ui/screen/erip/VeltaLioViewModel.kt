/*
 * Loads ERIP payment data for the payment in paymentInfo and turns it into screen state, and
 * reports a tap on the banks button to analytics and as a one-off effect. processAction routes the
 * two actions. Loading runs in viewModelScope: it sets the loading flag, picks one of two use
 * cases, and then either stores the data or ends in handleError. Errors clear the loading flag and
 * send a PaymentError effect. On success the stored data is what trackConfirmPayment later reads
 * for the order id.
 */
package by.zalrezo.payments.ui.screen.erip

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.analytics.events.ConfirmVasPaymentEvent
import app.payment2.VeltaLioData
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState
import app.result.valueOrNull
import logging.ErrorLogger
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.getBookingPaymentData
import by.zalrezo.paymentsapi.usecase.GetBookingEripPaymentDataUseCase
import by.zalrezo.paymentsapi.usecase.GetEripDataUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payments.analytics.toAnalyticsPromocode
import veltalio.VeltaLioAction
import veltalio.VeltaLioEffect
import veltalio.VeltaLioScreenState

internal class VeltaLioViewModel(
    private val eripDataUseCase: GetEripDataUseCase,
    private val bookingEripPaymentDataUseCase: GetBookingEripPaymentDataUseCase,
    private val paymentInfo: PaymentInfo2,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<VeltaLioScreenState, VeltaLioAction, VeltaLioEffect>() {

    /**
     * Starts from a default VeltaLioScreenState; setEripData, handleError and showLoading replace
     * it through copy, which keeps the other fields.
     */
    override val mutableState: MutableStateFlow<VeltaLioScreenState> = MutableStateFlow(
        VeltaLioScreenState()
    )
    override val eventChannel: Channel<VeltaLioEffect> = Channel()

    @Suppress("DuplicatedCode")
    override suspend fun processAction(
        action: VeltaLioAction
    ) {
        when (action) {
            VeltaLioAction.LoadEripData -> {
                // Launches its own coroutine and returns at once, so processAction does not wait
                // for the request.
                loadEripPaymentData()
            }

            VeltaLioAction.MoveToBanksButtonClicked -> {
                // The analytics event is tracked before the effect that opens the banks list is
                // sent.
                trackConfirmPayment()
                sendEvent(VeltaLioEffect.OpenEripBanks)
            }
        }
    }

    fun loadEripPaymentData() {
        viewModelScope.launch {
            showLoading()
            // Bookings request their ERIP data by the booked amount
            val result = if (!paymentInfo.isVasEligible()) {
                eripDataUseCase.getEripPaymentData(paymentInfo)
            } else {
                // With no booking payment data the amount falls back to 0, and that 0 is still
                // requested.
                val amount = paymentInfo.comesFrom.getBookingPaymentData()?.amount ?: 0
                bookingEripPaymentDataUseCase.getBookingEripPaymentData(amount)
            }

            // Only a ZalrezoBackendException goes to handleError as is; any other exception fails
            // this cast and reaches the wrapping branch below.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                handleError(backendError)
                return@launch
            }
            val veltaLioData = result.valueOrNull()
            if (veltaLioData != null) {
                setEripData(veltaLioData)
            } else {
                // Any other failure, or a success with a null value, is wrapped so handleError
                // always gets a ZalrezoBackendException. A NullPointerException stands in when there
                // is no exception to wrap.
                handleError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
            }
        }
    }

    fun setEripData(veltaLioData: VeltaLioData) {
        updateState {
            copy(
                veltaLioData = veltaLioData,
                loading = false,
                isTraveling = paymentInfo.comesFrom?.isBooking ?: false
            )
        }
    }

    private fun handleError(error: ZalrezoBackendException) {
        ErrorLogger.logError(error)
        updateState { copy(loading = false) }
        // Carries the backend error code and offers both a retry and a change of payment type.
        sendEvent(
            VeltaLioEffect.PaymentError(
                code = error.code,
                retry = true,
                changePaymentType = true
            )
        )
    }

    private fun showLoading() {
        updateState { copy(loading = true) }
    }

    fun trackConfirmPayment() {
        tracker.track(
            ConfirmVasPaymentEvent(
                paymentInfo = paymentInfo,
                orderId = state.value.veltaLioData!!.orderId,
                payMethod = "erip",
                page = RudderPage.Name.PAYMENT_ERIP,
                promocode = paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
            )
        )
    }
}
