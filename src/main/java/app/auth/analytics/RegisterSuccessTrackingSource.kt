/*
 * Names the event register_success for a provider that is an AnalyticsTracker or an
 * AnalyticsNameProvider, and gives null for any other. Parameters are always null.
 */
package app.auth.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

class RegisterSuccessTrackingSource : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when {
            analyticsProvider is AnalyticsTracker -> "register_success"
            // This gives the same name as the branch above, so a provider of both types gets
            // register_success either way.
            analyticsProvider is AnalyticsNameProvider -> "register_success"
            else -> null
        }
    }
}
