/*
 * Attempt event sent when the bump button is pressed, carrying the VAS page and a
 * BUSINESS_TRANSACTION object for the ad with its click type and optional activation source.
 */
package analytics.events2

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class BumpAdClickEvent(
    val pageName: String,
    val vasPageType: String,
    val adId: Long,
    val inPopup: Boolean,
    val clickType: String,
    val activationSource: RudderObject.ActivationSource? = null,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { applyBumpType(this) }

    private fun JsonMapBuilder.applyBumpType(builder: JsonMapBuilder) {
        // Only inside a popup does the page get the list name vas_promotion_list; with inPopup =
        // false, null is passed as the list name.
        val listName = "vas_promotion_list".takeIf { inPopup }
        builder.addEventType(RudderEvent.EventType.ATTEMPT)
        builder.addVasPage(pageName, vasPageType, listName)
        builder.addObject(
            RudderObject(
                id = adId.toString(),
                type = RudderObject.Type.BUSINESS_TRANSACTION,
                clickType = clickType,
                activationSource = activationSource,
            )
        )
    }


    /**
     * The name is fixed whatever the values of inPopup or clickType.
     */
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Bump my ad button clicked"

}
