package app.analytics.events

import analytics.events2.BaseRudderEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

/**
 * Click on a pay method for a paid service, before anything is paid. A null promo code is left
 * out of the object.
 */
class ChooseVasPayMethodEvent(
    paymentInfo: PaymentInfo,
    payMethod: String,
    page: RudderPage.Name,
    promocode: RudderObject.AnalyticsPromocode? = null
) : BaseRudderEvent(
    eventName = "Choose VAS pay method",
    rudderObject = RudderObject(
        id = paymentInfo.adID?.toString(),
        type = RudderObject.Type.UI_ELEMENT,
        vasType = paymentInfo.vasType?.title,
        vasSubType = paymentInfo.vasSubtype,
        payMethod = payMethod,
        promocodeChosen = promocode
    ),
    page = RudderPage(page, RudderPage.Type.PREMIUM)
) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap { applyClickType(this) }

    private fun applyClickType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.CLICK)
    }
}
