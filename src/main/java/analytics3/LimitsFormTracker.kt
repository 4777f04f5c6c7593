/*
 * Builds one fixed "Limits Form Viewed" analytics event and sends it through the injected
 * EventTracker. Each call to sendLimitsFormViewed builds three Gson JsonObjects from the companion
 * constants: a page, a form, and the event that wraps both. It then passes the event to
 * logCustomEvent. No state is kept between calls, so repeated calls send the same payload, apart
 * from whatever PageTypeResolver returns.
 */
package analytics3

import app.analytics12.EventTracker
import app.analytics12.PageTypeResolver
import com.google.gson.JsonObject

/**
 * Tracks the Limits Form Viewed event.
 */
class LimitsFormTracker(private val analytics: EventTracker) {

    private companion object {
        const val PAGE_ID = "sdrn:sampleshop:page:123"
        const val FORM_ID = "sdrn:sampleshop:form:Limits"
        const val EVENT_NAME = "Limits Form Viewed"
        const val EVENT_SCHEMA = "http://schema.tracking.example/events/tracker-event.json/268.json"

        const val ACTION = "Choose limit package"
        const val STEP_NAME = "The user chose the category and ad type"
        const val STEP_NUMBER = 2
        const val PAGE_NAME = "ad-insertion-start"
    }

    fun sendLimitsFormViewed() {
        val page = JsonObject().apply {
            addProperty("@id", PAGE_ID)
            addProperty("@type", "Page")
            // pageType is derived from PAGE_NAME rather than stored as its own constant, so it
            // follows any change to the page name.
            addProperty("pageType", PageTypeResolver.mapPageType(PAGE_NAME))
            addProperty("pageName", PAGE_NAME)
        }

        val formObject = JsonObject().apply {
            addProperty("@type", "Form")
            addProperty("@id", FORM_ID)
            addProperty("action", ACTION)
            addProperty("stepName", STEP_NAME)
            addProperty("stepNumber", STEP_NUMBER)
        }

        // The page and form objects nest under the "page" and "object" keys, next to the event's
        // own name, type and schema.
        val trackerEvent = JsonObject().apply {
            addProperty("name", EVENT_NAME)
            addProperty("@type", "View")
            addProperty("schema", EVENT_SCHEMA)
            add("page", page)
            add("object", formObject)
        }
        analytics.logCustomEvent(trackerEvent)
    }
}
