/*
 * Defines the payment screen's view actions; Init is the only one.
 */
package app.payment.state

import mvi.ViewAction

sealed class PaymentAction : ViewAction() {
    data object Init : PaymentAction()
}
