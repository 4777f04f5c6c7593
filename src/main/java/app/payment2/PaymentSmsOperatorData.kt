/*
 * Groups the SMS operators, product payments and an available-card count; the discount message is
 * off unless set.
 */
package app.payment2

data class PaymentSmsOperatorData(
    val smsOperators: List<PaymentSmsOperator>,
    val payments: List<ProductPayment>,
    val availableCards: Int,
    val showDiscountMessage: Boolean = false
)
