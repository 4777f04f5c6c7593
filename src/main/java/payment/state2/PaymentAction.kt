/*
 * Inputs a payment screen sends as ViewAction: LoadData with operator and provider types, plus two
 * data-less actions.
 */
package payment.state2

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType
import mvi.ViewAction

sealed class PaymentAction : ViewAction() {

    data class LoadData(
        val operatorType: OperatorType,
        val providerType: ProviderType,
    ) : PaymentAction()

    data object AlreadyPaid : PaymentAction()
    data object Link : PaymentAction()
}
