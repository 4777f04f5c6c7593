/*
 * Actions for the upsale block: load its data given two flags, or log a click.
 */
package payment.success.state

internal sealed class UpSaleAction {
    data class LoadUpSaleData(val shouldShowUpSale: Boolean, val smsPayment: Boolean) : UpSaleAction()
    data object LogUpSellActionClicked : UpSaleAction()
}
