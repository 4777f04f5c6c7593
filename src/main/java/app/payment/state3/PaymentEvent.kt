/*
 * Sealed set of payment screen actions, so a when over them can be exhaustive. Only two cases
 * carry data.
 */
package app.payment.state3

import by.zalrezo.vasapi.model.PaymentType
import mvi.ViewAction
import promocode.PromoCode

internal sealed class PaymentEvent : ViewAction() {
    data class SelectPayment(val paymentType: PaymentType) : PaymentEvent()
    data object LoadPayments : PaymentEvent()

    data object AddNewCard : PaymentEvent()

    data object AddNewTokenCardFinished : PaymentEvent()
    data class OnPromocodeSelected(val promocode: PromoCode) : PaymentEvent()
}
