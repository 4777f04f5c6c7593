/*
 * Analytics provider fixed to AnalyticsEvent, plus a direct call taking a name and parameter map.
 */
package analytics4

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent

interface AnalyticsTracker : AnalyticsProvider<AnalyticsEvent> {
    fun trackEvent(eventName: String, parameters: Map<String, Any>)
}
