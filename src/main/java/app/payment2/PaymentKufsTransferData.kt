/*
 * Pairs a balance string with an integer price, which may be null when none is known.
 */
package app.payment2

data class PaymentKufsTransferData(
    val price: Int?,
    val balance: String,
)
