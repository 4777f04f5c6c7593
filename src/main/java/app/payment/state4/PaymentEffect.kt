/*
 * One-off payment outcomes and navigation commands, sealed so that a `when` over them can cover
 * every case; success and wallet carry no data.
 */
package app.payment.state4

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import mvi.BasePaymentResult

sealed class PaymentEffect : BasePaymentResult() {
    data object PaymentSuccess : PaymentEffect()

    /**
     * `code` may be null, and the retry and change-type flags are independent of each other.
     */
    data class PaymentError(
        val code: String?,
        val retry: Boolean,
        val changePaymentType: Boolean
    ) : PaymentEffect()

    data class OpenCardPayment(val isInstallmentCard: Boolean) : PaymentEffect()

    data class OpenSmsPayment(
        val operatorType: OperatorType,
        val providerType: ProviderType
    ) : PaymentEffect()

    data object OpenWalletPayment : PaymentEffect()
}
