package by.zalrezo.payments.ui.screen.kufarcard

import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.paymentsapi.usecase.GetZalrezoCardDataUseCase
import by.zalrezo.paymentsapi.usecase.PayWithCardUseCase
import by.zalrezo.vasapi.model.PaymentType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment.state2.PaymentEvent
import app.payment.state2.PaymentZalrezoCardEvent
import app.payment.state2.PaymentZalrezoCardState
import payments.widget.PriceFormatter
import app.result.valueOrNull

/**
 * Errors from loading are kept in state for the screen to show. Payment errors are sent once as
 * effects and offer both retry and a change of payment method.
 */
class PaymentsZalrezoCardViewModel(
    private val paymentInfo: PaymentInfo2,
    private val getZalrezoCardDataUseCase: GetZalrezoCardDataUseCase,
    private val payWithCardUseCase: PayWithCardUseCase,
    private val priceFormatter: PriceFormatter,
) : BaseComposeViewModel<PaymentZalrezoCardState, PaymentZalrezoCardEvent, PaymentEvent>() {

    override val mutableState = MutableStateFlow(PaymentZalrezoCardState())
    override val eventChannel: Channel<PaymentEvent> = Channel()

    private fun loadData() {
        viewModelScope.launch {
            updateState { copy(loading = true, error = null) }

            val result = getZalrezoCardDataUseCase.getZalrezoCardPayment(paymentInfo)
            // A failed result whose exception is not a ZalrezoBackendException gives null here. It
            // is then handled like an empty success in the branch below.
            val backendException = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendException == null) {
                val transferData = result.valueOrNull()
                if (transferData != null) {
                    updateState {
                        copy(
                            loading = false,
                            zalrezoCardData = transferData.data,
                            cardId = transferData.cardId,
                            error = null
                        )
                    }
                } else {
                    // Failures that are not backend errors are wrapped to be shown the same way
                    val exception = ZalrezoBackendException(
                        cause = result.exceptionOrNull() ?: NullPointerException()
                    )
                    updateState {
                        copy(loading = false, error = exception)
                    }
                }
            } else {
                updateState {
                    copy(loading = false, error = backendException)
                }
            }
        }
    }

    /**
     * LoadData starts a new coroutine every time it arrives. Repeated loads can finish in any
     * order, and the last one to finish sets the state.
     */
    override suspend fun processAction(action: PaymentZalrezoCardEvent) {
        when(action) {
            PaymentZalrezoCardEvent.OnChangePayMethodClicked -> sendEvent(PaymentEvent.ChangePayMethod)
            PaymentZalrezoCardEvent.OnPayClicked -> payByZalrezoCard()
            is PaymentZalrezoCardEvent.OnUsePointsClicked -> setUsePoints(action.usePoints)
            PaymentZalrezoCardEvent.OnRefillZalrezoCardClicked -> sendEvent(PaymentEvent.RefillZalrezoCard)
            PaymentZalrezoCardEvent.LoadData -> loadData()
        }
    }

    /**
     * The balance is recomputed from the current zalrezoCardData, and the result replaces it. Its
     * price, balance and points are the input of the next toggle.
     */
    fun setUsePoints(usePoints: Boolean) {
        val zalrezoCardData = state.value.zalrezoCardData
        val balanceInfo = priceFormatter.buildBalanceInfo(
            price = zalrezoCardData.price,
            balance = zalrezoCardData.balance,
            points = zalrezoCardData.points,
            usePoints = usePoints,
        )
        updateState {
            copy(
                usePoints = usePoints,
                zalrezoCardData = balanceInfo
            )
        }
    }

    /**
     * Reads the state once before launching, so the payment uses the card id and points choice in
     * effect at the tap. A later toggle of points does not change a request already sent.
     */
    fun payByZalrezoCard() {
        val currentState = state.value

        // Set synchronously, before the coroutine starts, so the UI shows the loading state right
        // away.
        updateState { copy(paymentLoading = true) }

        viewModelScope.launch {
            val result = payWithCardUseCase.payWithTokenCard(
                paymentInfo = paymentInfo,
                paymentType = PaymentType.CARD_TOKEN_ZALREZO,
                cardId = currentState.cardId,
                usePoints = currentState.usePoints,
            )
            // Only a ZalrezoBackendException takes this path as-is. Any other failure, or a success
            // with no value, falls through to the wrapped branch below.
            val backendException = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendException == null) {
                if (result.valueOrNull() != null) {
                    // On success paymentLoading is left true, so the pay button stays busy until the
                    // screen reacts to PaymentSuccess.
                    sendEvent(PaymentEvent.PaymentSuccess)
                } else {
                    // Failures that are not backend errors are wrapped to be reported the same way
                    val exception = ZalrezoBackendException(
                        cause = result.exceptionOrNull() ?: NullPointerException()
                    )
                    // Loading is cleared before the error event is sent, so whatever handles the
                    // event sees the button already re-enabled.
                    updateState { copy(paymentLoading = false) }

                    sendEvent(
                        PaymentEvent.PaymentError(
                            code = exception.code,
                            retry = true,
                            changePaymentType = true,
                        )
                    )
                }
            } else {
                updateState { copy(paymentLoading = false) }

                sendEvent(
                    PaymentEvent.PaymentError(
                        code = backendException.code,
                        retry = true,
                        changePaymentType = true,
                    )
                )
            }
        }
    }
}
