/*
 * Screen state that starts in loading, with a Simple upsale state by default.
 */
package payment.success.state

import app.payment2.PaymentUpSaleState

internal data class PaymentSuccessScreenData(
    val isLoading: Boolean = true,
    val upSaleData: PaymentUpSaleState = PaymentUpSaleState.Simple()
)
