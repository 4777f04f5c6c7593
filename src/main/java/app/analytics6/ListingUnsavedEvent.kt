/*
 * Builds the analytics event sent when a listing is unsaved from the saved ads page. The name is
 * fixed, and getParameters nests three builder extensions: event-level fields wrap an object map,
 * which in turn wraps a filters map.
 */
package app.analytics6

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.parameters
import rudder.RudderSearch

class ListingUnsavedEvent(
    val category: String?,
    val searchId: String?,
    val sorting: String?,
    val locality: String?,
    val region: String?,
    val publisherType: String?,
    val newOrUsed: String?
) : RudderEvent {

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Listing unsaved"

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return parameters { fillEventParams() }
    }

    private fun JsonMapBuilder.fillEventParams() {
        addEventType(RudderEvent.EventType.UNSAVE)
        addPage(RudderPage(RudderPage.Name.MY_ACCOUNT_SAVED_ADS, RudderPage.Type.MY_ACCOUNT))
        // An empty search id becomes null just like a missing one, so RudderSearch is only built
        // from a non-empty id.
        attachSearch(searchId?.takeIf(String::isNotEmpty)?.let(::RudderSearch))
        put("object", parameters { fillListing() })
    }

    private fun JsonMapBuilder.fillListing() {
        put("@id", "Listing")
        put("@type", "Listing")

        put("category", category)
        // The five filter values sit one level deeper, inside the object map, not at the event
        // root.
        put("filters", parameters { fillFilters() })
    }

    private fun JsonMapBuilder.fillFilters() {
        put("sorting", sorting)
        put("region", region)
        put("locality", locality)
        put("publisherType", publisherType)
        put("newOrUsed", newOrUsed)
    }
}
