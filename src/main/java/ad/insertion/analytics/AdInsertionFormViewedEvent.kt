/*
 * Describes the view of the ad insertion form. The event name depends only on the provider type:
 * an AnalyticsTracker gets ad_insert_start and every other provider gets the Rudder-style name.
 * Parameters are built only for a RudderAnalyticsTracker and are null otherwise, so an
 * AnalyticsTracker gets a name but no parameters.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.rudder.RudderAnalyticsTracker
import analytics4.AnalyticsTracker
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

internal class AdInsertionFormViewedEvent(
    private val fromShortcuts: Boolean,
    private val insertionId: String,
    private val isFromDraft: Boolean,
) : RudderEvent, AnalyticsEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = when (analyticsProvider) {
        is RudderAnalyticsTracker -> buildParameters()
        else -> null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? = when (analyticsProvider) {
        is AnalyticsTracker -> "ad_insert_start"
        else -> "Ad Insertion Form Viewed"
    }

    private fun buildParameters(): Map<String, Any> {
        return buildMap { buildFormViewedParameters() }
    }

    private fun JsonMapBuilder.buildFormViewedParameters() {
        addEventType(this, RudderEvent.EventType.VIEW)
        addPage(this, RudderPage(RudderPage.Name.AD_INSERTION, pageType = RudderPage.Type.AD_INSERTION))
        put("object", buildMap { buildFormObject() })
        // The origin block is added only when the form was opened from shortcuts, so its absence
        // marks any other entry.
        if (fromShortcuts) {
            put("origin", buildMap { buildOriginParameters() })
        }
    }

    private fun JsonMapBuilder.buildFormObject() {
        // This fixed id names the form as a whole, unlike the per-field ids used by other
        // insertion events.
        put("@id", "form:AdInsertion")
        put("@type", RudderObject.Type.FORM.label)
        put("insertionId", insertionId)
        put("isFromDraft", isFromDraft)
    }

    private fun JsonMapBuilder.buildOriginParameters() {
        put("source", "quick_actions")
    }
}
