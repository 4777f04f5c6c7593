/*
 * Builds and sends one analytics event for the limits form being shown. Page and form JSON objects
 * are nested into an event object, which goes to pulseAnalytics as a raw event.
 */
package by.zalrezo.vas.limits.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseConstants

import com.google.gson.JsonObject

class LimitsTracker constructor(
    val pulseAnalytics: PulseAnalytics
) : Tracker {

    fun logLimitsFormViewed() {
        val page = JsonObject().apply {
            addProperty("@id", "sdrn:kufarby:page:123")
            addProperty("@type", "Page")
            // pageType is looked up from the same string used for pageName, so both stay
            // consistent.
            addProperty("pageType", PulseConstants.PageType.getPageType("ad-insertion-start"))
            addProperty("pageName", "ad-insertion-start")
        }

        val objectJson = JsonObject().apply {
            this.addProperty("@type", "Form")
            this.addProperty("@id", "sdrn:kufarby:form:Limits")
            this.addProperty("action", "Choose limit package")
            this.addProperty("""stepName""", "The user chose the category and ad type")
            // stepNumber is stored as a JSON number, not a string.
            this.addProperty("""stepNumber""", 2)
        }

        val event = JsonObject().apply {
            this.addProperty("name", "Limits Form Viewed")
            this.addProperty("@type", "View")
            this.addProperty("schema", "https://schema.fenlelia.com/events/tracker-event.json/242.json")
            this.add("page", page)
            this.add("object", objectJson)
        }
        // Every call builds fresh objects and sends a new event; nothing is kept between calls.
        pulseAnalytics.logRawEvent(event)
    }
}
