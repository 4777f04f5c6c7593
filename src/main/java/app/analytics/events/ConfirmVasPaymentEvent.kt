package app.analytics.events

import analytics.events2.BaseRudderEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

/**
 * Sent once a paid service has been paid for. The order id, the pay method and the chosen promo
 * code travel in the object; a null quick-pay flag or promo code is simply left out.
 */
class ConfirmVasPaymentEvent(
    paymentInfo: PaymentInfo,
    orderId: String?,
    payMethod: String,
    page: RudderPage.Name,
    quickPay: String? = null,
    promocode: RudderObject.AnalyticsPromocode? = null
) : BaseRudderEvent(
    eventName = "Confirm VAS payment",
    rudderObject = RudderObject(
        id = paymentInfo.adID?.toString(),
        type = RudderObject.Type.BUSINESS_TRANSACTION,
        vasType = paymentInfo.vasType?.title,
        vasSubType = paymentInfo.vasSubtype,
        orderId = orderId,
        payMethod = payMethod,
        quickPayButton = quickPay,
        promocodeChosen = promocode
    ),
    page = RudderPage(page, RudderPage.Type.PREMIUM)
) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap { applySendType(this) }

    private fun applySendType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.SEND)
    }
}
