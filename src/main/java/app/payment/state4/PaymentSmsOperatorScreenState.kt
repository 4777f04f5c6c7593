/*
 * Immutable screen state for SMS-operator payment; every field has a default, so the no-argument
 * constructor gives an empty, idle state.
 */
package app.payment.state4

import mvi.ViewState
import app.payment2.PaymentSmsOperator
import app.payment2.ProductPayment

data class PaymentSmsOperatorScreenState(
    val operators: List<PaymentSmsOperator> = emptyList(),
    val payments: List<ProductPayment> = emptyList(),
    val availableCards: Int = 0,
    val payWithNewCardInProgress: Boolean = false,
    val payCardNativeWidget: Boolean = false,
    val loading: Boolean = false,
    val showDiscountMessage: Boolean = false
) : ViewState()
