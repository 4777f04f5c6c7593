/*
 * Models the analytics event sent when the delivery button is shown on an advert view page, keyed
 * by the advert id as a UI element. Its parameters mirror the attempt event: a view-typed outer
 * map holding an "object" map with offer id, "Delivery" type and advert summary.
 */
package app.analytics.delivery

import by.zalrezo.analytics.entity.AnalyticsAdvert
import analytics.events2.BaseRudderEvent
import app.analytics7.toAdvertSummary
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

data class DeliveryButtonViewed (private val analyticsAdvert: AnalyticsAdvert,
                                 private val offerId: String?) : BaseRudderEvent(
    eventName = "Delivery Button Viewed",
    rudderObject = RudderObject (analyticsAdvert.id.toString(), RudderObject.Type.UI_ELEMENT),
    page = RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
) {

    override fun buildBaseParameters(): Map<String, Any> {
        return buildMap { extendEvent(this@DeliveryButtonViewed) }
    }

    private fun JsonMapBuilder.extendEvent(deliveryEvent: DeliveryButtonViewed) {
        put("@type", RudderEvent.EventType.VIEW.value)
        put("object", buildMap { extendParameters(deliveryEvent) })
    }

    private fun JsonMapBuilder.extendParameters(deliveryEvent: DeliveryButtonViewed) {
        put("@id", deliveryEvent.offerId)
        put("@type", "Delivery")
        put("inReplyTo", deliveryEvent.analyticsAdvert.toAdvertSummary().parameters)
    }
}
