package payment.state2

import mvi.BasePaymentResult

/**
 * Payment outcomes as BasePaymentResult, where only PaymentError carries data: a nullable code and
 * two flags.
 */
sealed class PaymentEffect : BasePaymentResult() {

    data object OpenSmsInfoScreen : PaymentEffect()

    data class PaymentError(
        val code: String?,
        val retry: Boolean,
        val changePaymentType: Boolean,
    ) : PaymentEffect()

    data object PaymentSuccess : PaymentEffect()
}
