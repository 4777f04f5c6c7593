/*
 * Holds a price, an SMS code split into two parts, where the code is sent, and an order ID.
 */
package app.payment2

data class PaymentSmsData(
    val price: String,
    val smsCodePart1: String,
    val smsCodePart2: String,
    val smsCodeTo: String,
    val orderId: String
)
