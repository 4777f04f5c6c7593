/*
 * Adds to the event provider a direct call that logs a named event with its parameters.
 */
package app.analytics5

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent

interface AnalyticsLogger : AnalyticsProvider<AnalyticsEvent> {

    fun logEvent(eventName: String, parameters: Map<String, Any?> = emptyMap())
}
