/*
 * Names the login event "Login" for a provider that is an AnalyticsTracker or an
 * AnalyticsNameProvider, and gives null for any other provider. Parameters are always null.
 */
package app.auth.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

class LoginTrackingSource : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when {
            analyticsProvider is AnalyticsTracker -> "Login"
            // This is reached only by providers that are not AnalyticsTracker.
            analyticsProvider is AnalyticsNameProvider -> "Login"
            else -> null
        }
    }
}
