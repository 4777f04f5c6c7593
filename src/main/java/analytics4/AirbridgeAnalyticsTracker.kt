/*
 * Forwards analytics events to the Airbridge SDK: handleEvent asks each event for its name and
 * parameters as seen by this tracker, mirrors them to AnalyticsHub as JSON text, then passes them
 * to trackEvent.
 */
package analytics4

import analytics.params.AnalyticsEvent
import app.analytics10.AnalyticsHub
import co.ab180.airbridge.Airbridge
import json.toJsonOrNull

class AirbridgeAnalyticsTracker : AnalyticsTracker {

    override val eventClass: Class<AnalyticsEvent>
        get() = AnalyticsEvent::class.java

    val trackerName: String
        get() = "AirbridgeAnalytics"

    override fun trackEvent(eventName: String, parameters: Map<String, Any>) {
        Airbridge.trackEvent(eventName, customAttributes = parameters)
    }

    override fun handleEvent(analyticsEvent: AnalyticsEvent) {
        val parameters = analyticsEvent.getParameters(this)
        val eventName = analyticsEvent.getEventName(this)

        // An event that gives no name for this tracker is dropped, and neither sink is called.
        if (eventName != null) {

            // A null parameter map or conversion result reaches the hub as the text "null",
            // because toString is called on a nullable value.
            AnalyticsHub.sendEvent(this.trackerName, eventName, parameters?.toJsonOrNull().toString())

            trackEvent(eventName, parameters ?: emptyMap())
        }
    }
}
