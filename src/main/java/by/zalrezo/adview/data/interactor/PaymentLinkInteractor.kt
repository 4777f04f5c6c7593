/*
 * Turns the payment options the backend returns for an ad into UI link models. The request sends
 * the ad ID and a platform tag carrying the app's version name. Each returned item becomes a
 * credit, card or leasing link according to its type, and leasing links also get a formatted
 * price.
 */
package by.zalrezo.adview.data.interactor

import adview.model.Link
import adview.model.PaymentData
import adview.model.PaymentLinks
import app.format.PriceFormatter
import by.zalrezo.adview.backend.advert.PaymentLinkApi
import by.zalrezo.adview.backend.entity.PaymentInfo
import by.zalrezo.adview.backend.entity.PaymentItem
import by.zalrezo.core.common.AppInfo

open class PaymentLinkInteractor(
    private val api: PaymentLinkApi,
    private val appInfo: AppInfo
) {
    open suspend fun getCreditLinkData(creditData: PaymentData): PaymentLinks {
        val paymentData = api.getPaymentData(
            PaymentInfo(creditData.adId),
            "platform=android;version=${appInfo.versionName}"
        )
        // Items keep the backend's order, and an empty item list gives empty PaymentLinks.
        return PaymentLinks(
            paymentData.data.items.map { item ->
                when (item.type) {
                    PaymentItem.Type.CREDIT -> Link.CreditLink(
                            item.link,
                            item.description,
                            item.label
                        )
                    PaymentItem.Type.PAYMENT_LINK -> Link.CardLink(item.link, item.description, item.label)
                    // The price comes from parameters, so it is null whenever an item has no
                    // parameters, and it is formatted with the currency code BYR.
                    PaymentItem.Type.LEASING -> Link.LeasingLink(
                        item.link,
                        item.description,
                        PriceFormatter.formatAmount(
                            item.parameters?.priceByn,
                            "BYR"
                        ),
                        item.label
                    )
                }
            }
        )
    }
}
