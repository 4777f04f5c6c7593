/*
 * Loads the wallet ("kufs") data for one fixed payment, pays for it on request, and reports each
 * outcome to the screen as an event. Screen data and the loading and in-progress flags live in
 * mutableState; one-off outcomes such as success, errors and navigation go through eventChannel.
 * loadData and payWithKufs each launch in viewModelScope and read the use-case result the same
 * way. Every failure path goes through postError, which logs the error, clears both flags and
 * emits PaymentError.
 */
package by.zalrezo.payments.ui.screen.kufs

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.isMyAdsPromoted
import by.zalrezo.paymentsapi.usecase.GetKufsDataUseCase
import by.zalrezo.paymentsapi.usecase.PayWithKufsUseCase
import app.analytics.events.ConfirmVasPaymentEvent
import app.analytics.events.MultiselectPayConfirmEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.payments.kufs.KufsPaymentResult
import app.payments.kufs.KufsScreenAction
import app.payments.kufs.PaymentKufsScreenState
import logging.ErrorLogger
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState
import payments.analytics.toAnalyticsPromocode
import app.result.valueOrNull

class PaymentKufsViewModel(
    private val getKufsDataUseCase: GetKufsDataUseCase,
    private val payWithKufsUseCase: PayWithKufsUseCase,
    private val paymentInfo: PaymentInfo2,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val tracker: AnalyticsTracker
) : BaseComposeViewModel<PaymentKufsScreenState, KufsScreenAction, KufsPaymentResult>() {

    override val mutableState: MutableStateFlow<PaymentKufsScreenState> = MutableStateFlow(PaymentKufsScreenState())
    override val eventChannel: Channel<KufsPaymentResult> = Channel()

    private fun loadData(isMultiselect: Boolean) {
        viewModelScope.launch {
            // isMultiselect is stored before the request, so postError reads the right value for
            // its event even when the load fails.
            updateState { copy(loading = true, isMultiselect = isMultiselect) }
            val result = getKufsDataUseCase.getKufsData(paymentInfo)
            // Only ZalrezoBackendException counts as a backend error here; any other failure falls
            // through to the null-value branch below.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val paymentKufsData = result.valueOrNull()
                if (paymentKufsData != null) {
                    updateState {
                        copy(
                            paymentKufsData = paymentKufsData,
                            loading = false,
                            isMultiselect = isMultiselect
                        )
                    }
                } else {
                    // A failure that is not a ZalrezoBackendException, or a success with a null
                    // value, is wrapped in a ZalrezoBackendException. When there is no exception
                    // at all, a NullPointerException becomes the cause.
                    postError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                postError(backendError)
            }
        }
    }

    /**
     * Sets only paymentByKufsInProgress; the loading flag that loadData uses is left untouched.
     */
    private fun PaymentKufsScreenState.withLoadingState() = copy(paymentByKufsInProgress = true)

    private fun postError(error: ZalrezoBackendException) {
        ErrorLogger.logError(error)
        updateState { withoutLoadingState() }
        // The second argument is the negation of isMultiselect, so it is false whenever the screen
        // was loaded as multiselect.
        sendEvent(KufsPaymentResult.PaymentError(error.code, !state.value.isMultiselect, true))
    }

    private fun PaymentKufsScreenState.withoutLoadingState() = copy(loading = false, paymentByKufsInProgress = false)

    /**
     * LoadData and PayWithKufs return as soon as their coroutine is launched; the outcome arrives
     * later as a state change or an event.
     */
    override suspend fun processAction(action: KufsScreenAction) {
        when (action) {
            is KufsScreenAction.LoadData -> loadData(action.isMultiselect)
            KufsScreenAction.PayWithKufs -> payWithKufs()
            KufsScreenAction.BuyKufs -> sendEvent(KufsPaymentResult.BuyKufs)
            KufsScreenAction.OpenPaymentsScreen -> sendEvent(KufsPaymentResult.OpenPaymentsScreen)
        }
    }

    fun payWithKufs() {
        // The flag is set synchronously before launching, so repeated taps while a payment is in
        // flight are ignored. Success or postError clears it.
        if (mutableState.value.paymentByKufsInProgress) return

        updateState {
            withLoadingState()
        }

        viewModelScope.launch {
            // A null vasType selects the multi-item payment; any non-null vasType selects the
            // single payment.
            val result = if (paymentInfo.vasType == null) {
                payWithKufsUseCase.payMultiWithKufs(paymentInfo)
            } else {
                payWithKufsUseCase.payWithKufs(paymentInfo)
            }

            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val response = result.valueOrNull()
                if (response != null) {
                    // Tracking runs only on a non-null response. Promoted my-ads payments log the
                    // multiselect event, and all others log the VAS confirmation event with the
                    // current promocode, if there is one.
                    tracker.track(
                        if (paymentInfo.comesFrom.isMyAdsPromoted()) {
                            MultiselectPayConfirmEvent(
                                inData = paymentInfo,
                                orderId = response.orderId,
                                paymentSystem = "wallet",
                                page = RudderPage.Name.PAYMENT_WALLET
                            )
                        } else {
                            ConfirmVasPaymentEvent(
                                paymentInfo = paymentInfo,
                                orderId = response.orderId,
                                payMethod = "wallet",
                                page = RudderPage.Name.PAYMENT_WALLET,
                                promocode = paymentAdditionalDataProvider.promocodeItem?.toAnalyticsPromocode()
                            )
                        }
                    )
                    // Only the in-progress flag is cleared here, so a later PayWithKufs action is
                    // accepted again.
                    updateState {
                        copy(
                            paymentByKufsInProgress = false
                        )
                    }
                    // Sent after the flag is cleared, so the screen never receives success while
                    // the state still shows a payment in progress.
                    sendEvent(KufsPaymentResult.PaymentSuccess)
                } else {
                    postError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                postError(backendError)
            }
        }
    }
}
