package confirmation

import mvi.BasePaymentResult

/**
 * One-off events of the payment confirmation screen.
 */
sealed class PaymentConfirmationEvent : BasePaymentResult() {
    data object Close : PaymentConfirmationEvent()

    data object PaymentFinished : PaymentConfirmationEvent()

    /** The payment goes on at this address. */
    data class OpenUrl(val url: String) : PaymentConfirmationEvent()

    /**
     * code may be null; finishPayment and addManagerInfo tell the screen how to show the error.
     */
    data class ShowError(
        val code: String?,
        val finishPayment: Boolean,
        val addManagerInfo: Boolean,
    ) : PaymentConfirmationEvent()
}
