/*
 * Describes a saved listing search as a save event on the listing page, with the category and
 * filter choices nested under an object map and an optional search id.
 */
package app.analytics11

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.buildMap
import rudder.RudderSearch

class ListingSavedEvent(
    val category: String?,
    val searchId: String?,
    val sorting: String?,
    val locality: String?,
    val region: String?,
    val publisherType: String?,
    val newOrUsed: String?,
) : RudderEvent {


    override fun getParameters(
        analyticsProvider: AnalyticsProvider<*>,
    ): Map<String, Any> = buildMap {
        addEventType(RudderEvent.EventType.SAVE)
        addPage(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
        attachSearch(
            searchId.takeIf { !it.isNullOrEmpty() }?.let {
                RudderSearch(it)
            }
        )
        put("object", buildMap {
            put("@id", "Listing")
            put("@type", "Listing")
            put("category", category)
            put("filters", buildMap {
                put("sorting", sorting)
                put("region", region)
                put("locality", locality)
                put("publisherType", publisherType)
                put("newOrUsed", newOrUsed)
            })
        })
    }

    /**
     * The name is fixed and does not depend on the provider.
     */
    override fun getEventName(
        analyticsProvider: AnalyticsProvider<*>,
    ): String = "Listing saved"
}
