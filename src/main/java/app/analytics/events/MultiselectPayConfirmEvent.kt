package app.analytics.events

import analytics.events2.BaseRudderEvent
import app.payment2.PaymentInfo
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

/**
 * Event name from the class name: none is given in the code.
 * Sent once paid services for several adverts chosen in My Ads have been paid for; the order id
 * and the payment system travel in the object.
 */
class MultiselectPayConfirmEvent(
    inData: PaymentInfo,
    orderId: String?,
    paymentSystem: String,
    page: RudderPage.Name
) : BaseRudderEvent(
    eventName = "Multiselect pay confirm",
    rudderObject = RudderObject(
        id = inData.adID?.toString(),
        type = RudderObject.Type.BUSINESS_TRANSACTION,
        vasType = inData.vasType?.title,
        vasSubType = inData.vasSubtype,
        orderId = orderId,
        payMethod = paymentSystem
    ),
    page = RudderPage(page, RudderPage.Type.PREMIUM)
) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap { applySendType(this) }

    private fun applySendType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.SEND)
    }
}
