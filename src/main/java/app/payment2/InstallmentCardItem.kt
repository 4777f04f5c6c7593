/*
 * Immutable entry tying a displayed name and logo URL to a PaymentType.
 */
package app.payment2

import by.zalrezo.vasapi.model.PaymentType

data class InstallmentCardItem(
    val name: String,
    val logoUrl: String,
    val paymentType: PaymentType
)
