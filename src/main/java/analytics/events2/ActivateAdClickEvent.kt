/*
 * Click event for the activate-my-ad button; getParameters builds a map with the CLICK type, the
 * VAS page from pageName and vasPageType, and an object describing the ad, under a fixed event
 * name.
 */
package analytics.events2

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class ActivateAdClickEvent(
    val pageName: String,
    val vasPageType: String,
    val adId: Long,
    val activationSource: RudderObject.ActivationSource?,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { applyClickType(this) }

    private fun JsonMapBuilder.applyClickType(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.CLICK)
        builder.addVasPage(pageName, vasPageType)
        // The numeric ad id is sent as a string and the object is typed UI_ELEMENT;
        // activationSource may be null and is passed as is.
        builder.addObject(
            RudderObject(
                id = adId.toString(),
                type = RudderObject.Type.UI_ELEMENT,
                activationSource = activationSource,
            )
        )
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Activate my ad button clicked"
}
