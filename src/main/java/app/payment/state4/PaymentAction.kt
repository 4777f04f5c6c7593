/*
 * Sealed set of payment-screen intents: the two payment steps carry an operator type, and the
 * other three actions carry no data.
 */
package app.payment.state4

import by.zalrezo.vasapi.model.OperatorType
import mvi.ViewAction

sealed class PaymentAction : ViewAction() {
    data class PrePayment(val operatorType: OperatorType) : PaymentAction()

    data class FactPayment(val operatorType: OperatorType) : PaymentAction()

    data object LoadData : PaymentAction()

    data object AddNewCard : PaymentAction()

    data object AddNewTokenCardFinished : PaymentAction()
}
