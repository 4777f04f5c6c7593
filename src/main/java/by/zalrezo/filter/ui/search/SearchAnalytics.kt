/*
 * Builds click analytics events as nested JSON and passes each one to the injected EventTracker
 * through logCustomEvent. The two specific trackers call trackEvent with fixed names and IDs, each
 * overriding just one default.
 */
package by.zalrezo.filter.ui.search

import app.analytics12.EventTracker
import com.google.gson.JsonObject

class SearchAnalytics(private val pulseAnalytics: EventTracker) {
    // Sends a UI element event with the element described in a nested "object".
    fun trackEvent(
        eventName: String,
        objectID: String,
        elementType: String = "Button",
        position: String = "Listing",
        eventType: String = "Click",
    ) {
        pulseAnalytics.logCustomEvent(
            JsonObject().apply {
                addProperty("name", eventName)
                // The outer "@type" carries the event type, while the nested object has its own
                // "@type" that is always "UIElement".
                addProperty("@type", eventType)
                add(
                    "object",
                    JsonObject().apply {
                        addProperty("@type", "UIElement")
                        addProperty("@id", objectID)
                        addProperty("position", position)
                        addProperty("elementType", elementType)
                    }
                )
            }
        )
    }

    /**
     * elementType stays "Button" and eventType stays "Click"; only position changes, to
     * "Searchbar".
     */
    fun trackFilterDeleteClick() {
        trackEvent(
            eventName = "Filter Delete Button Clicked",
            objectID = "sdrn:marketplace:content:searchbar:element:filter_delete",
            position = "Searchbar",
        )
    }

    /**
     * Here position keeps the default "Listing" while elementType becomes "Searchbar", the reverse
     * of the filter-delete override.
     */
    fun trackSearchButtonClick() {
        trackEvent(
            eventName = "Search button clicked",
            objectID = "sdrn:marketplace:content:listing:element:search_button",
            elementType = "Searchbar",
        )
    }
}
