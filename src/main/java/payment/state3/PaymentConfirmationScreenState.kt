/*
 * Payment confirmation screen state; by default the pay button is enabled, booking is off, the
 * price is empty and card payment is chosen with no card id.
 */
package payment.state3

import by.zalrezo.vasapi.model.PaymentType
import mvi.ViewState

data class PaymentConfirmationScreenState(
    val payButtonEnabled: Boolean = true,
    val isBooking: Boolean = false,
    val price: String = "",
    val paymentType: PaymentType = PaymentType.CARD,
    val cardId: String? = null
) : ViewState()
