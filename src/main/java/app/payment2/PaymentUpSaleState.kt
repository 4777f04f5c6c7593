/*
 * Two outcomes after a payment: Simple carries only the success data, while UpSale also carries an
 * offer's title, VIP flag, button text, image, advert title and price, VAS type and product ID.
 * Both fall back to the default success data.
 */
package app.payment2

import by.zalrezo.sharedmodels.entity.vas.VasType

sealed class PaymentUpSaleState {
    data class Simple(
        val simpleData: PaymentUpSaleSimpleData = PaymentUpSaleSimpleData()
    ) : PaymentUpSaleState()

    data class UpSale(
        val upSaleTitle: String,
        val isVip: Boolean,
        val upSaleButtonText: String,
        val upSaleImageUrl: Any,
        val upSaleAdvertTitle: String,
        val upSaleAdvertPrice: String,
        val upSaleType: VasType,
        val upSaleProductID: String,
        val simpleData: PaymentUpSaleSimpleData = PaymentUpSaleSimpleData()
    ) : PaymentUpSaleState()
}
