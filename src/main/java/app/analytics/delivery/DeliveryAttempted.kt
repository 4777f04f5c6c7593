/*
 * Models the analytics event sent when a delivery is attempted from an advert view page, using the
 * advert id as the UI element object. Its parameters nest an inner "object" map inside an
 * attempt-typed outer map. The inner map carries the offer id, a fixed "Delivery" type and the
 * advert summary under "inReplyTo".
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

data class DeliveryAttempted(
    private val analyticsAdvert: AnalyticsAdvert,
    private val offerId: String?
) : BaseRudderEvent(
    eventName = "Delivery Attempted",
    rudderObject = RudderObject(analyticsAdvert.id.toString(), RudderObject.Type.UI_ELEMENT),
    page = RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW)
) {

    override fun buildBaseParameters(): Map<String, Any> =
        buildMap {
            // BaseRudderEvent.getParameters merges these keys, so "@type" and "object" are combined
            // with the base map's entries.
            extendEvent(this@DeliveryAttempted)
        }

    private fun JsonMapBuilder.extendEvent(deliveryEvent: DeliveryAttempted) {
        put("@type", RudderEvent.EventType.ATTEMPT.value)
        put("object", buildMap {
            extendParameters(deliveryEvent)
        })
    }

    private fun JsonMapBuilder.extendParameters(deliveryEvent: DeliveryAttempted) {
        put("@id", deliveryEvent.offerId)
        put("@type", "Delivery")
        put("inReplyTo", deliveryEvent.analyticsAdvert.toAdvertSummary().parameters)
    }
}
