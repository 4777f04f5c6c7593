package paymentdescription

import by.zalrezo.vasapi.v2endpoints.model.NewPayment

/**
 * The amount an order is sent with: the payment's promo price for the chosen code, or its plain
 * price when no code is chosen or the payment has no price for it.
 */
object PaymentDescriptionFactory {

    fun create(payment: NewPayment, promocode: String?): String =
        payment.promocodes?.firstOrNull { promocode != null && it.type == promocode }?.promoPrice
            ?: payment.price
}
