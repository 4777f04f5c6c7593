/*
 * Sealed outcomes of a payment, built on BasePaymentResult: success, an error with retry and
 * payment-type flags, installment info or cards, or a booking confirmation.
 */
package app.payment.installment

import mvi.BasePaymentResult

sealed class PaymentResult : BasePaymentResult() {
    data class PaymentError(val code: String?, val retry: Boolean, val changePaymentType: Boolean) : PaymentResult()
    data object PaymentSuccess : PaymentResult()
    data object OpenInstallmentInfo : PaymentResult()
    data class ShowBookingConfirmationPayment(val cardId: String, val amountFormat: String) : PaymentResult()
    /**
     * Same two flags as PaymentCardAction.OpenInstallmentsCards, but with no defaults.
     */
    data class OpenInstallmentsCards(val isInstallmentCard: Boolean, val isInstallmentNewScreen: Boolean) : PaymentResult()
}
