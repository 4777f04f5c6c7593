/*
 * Text shown for paying with kufs: price, balance and kufs needed, blank by default and payable
 * unless told otherwise.
 */
package app.payment2

data class PaymentKufsData(
    val price: String = "",
    val balance: String = "",
    val kufsNeeded: String = "",
    val isEnoughToPay: Boolean = true
)
