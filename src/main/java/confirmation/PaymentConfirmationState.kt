package confirmation

import by.zalrezo.vasapi.model.PaymentType
import mvi.ViewState
import promocode.PromoCode

/**
 * Nothing is selected and no request runs in the initial state; isPaymentReady is set when a
 * payment ends in processing.
 */
data class PaymentConfirmationState(
    val promocode: PromoCode? = null,
    val selectedPaymentType: PaymentType? = null,
    val selectedCreditCardId: String? = null,
    val isProcessing: Boolean = false,
    val isPaymentReady: Boolean = false,
) : ViewState()
