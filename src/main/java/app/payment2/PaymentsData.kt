/*
 * Carries the product payments, card count, discount-message flag and promo codes as one immutable
 * value.
 */
package app.payment2

import promocode.PromoCode

data class PaymentsData(
    val paymentItems: List<ProductPayment>,
    val availableCardsCount: Int,
    val showDiscountMessage: Boolean,
    val promocodes: List<PromoCode>
)
