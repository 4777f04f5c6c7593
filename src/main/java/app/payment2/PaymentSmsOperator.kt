/*
 * One SMS operator, the list of provider types it has, and its lowest price as text.
 */
package app.payment2

import by.zalrezo.vasapi.model.OperatorType
import by.zalrezo.vasapi.model.ProviderType

data class PaymentSmsOperator(
    val operatorType: OperatorType,
    val providerType: List<ProviderType>,
    val minPrice: String,
)
