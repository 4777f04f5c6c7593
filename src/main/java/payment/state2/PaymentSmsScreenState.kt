package payment.state2

import mvi.ViewState

/**
 * SMS payment state; the defaults give empty strings and no loading.
 */
data class PaymentSmsScreenState(
    val price: String = "",
    val smsCodePart1: String = "",
    val smsCodePart2: String = "",
    val smsCodeTo: String = "",
    val orderId: String = "",
    val loading: Boolean = false
) : ViewState()
