/*
 * Attempt event for the promotion button; getParameters records the VAS page and a
 * BUSINESS_TRANSACTION object holding the ad id as a string and the click type.
 */
package analytics.events2

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class PromotionAdClickEvent(
    val pageName: String,
    val vasPageType: String,
    val adId: Long,
    val clickType: String,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { applyPromotionType(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Promotion my ad button clicked"

    private fun JsonMapBuilder.applyPromotionType(builder: JsonMapBuilder) {
        // Unlike the bump event, no list name or activation source is sent, so addVasPage gets
        // only the page name and type.
        builder.addEventType(RudderEvent.EventType.ATTEMPT)
        builder.addVasPage(pageName, vasPageType)
        builder.addObject(
            RudderObject(
                id = adId.toString(),
                type = RudderObject.Type.BUSINESS_TRANSACTION,
                clickType = clickType,
            )
        )
    }

}
