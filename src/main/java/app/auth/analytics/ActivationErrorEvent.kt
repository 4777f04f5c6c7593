/*
 * Reports a failed activation to analytics providers: no parameters, and the name
 * "activation_error" for a provider that is an AnalyticsTracker or an AnalyticsNameProvider.
 */
package app.auth.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

/**
 * Sent when an activation attempt failed; it carries no parameters.
 */
class ActivationErrorEvent : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        // Both branches give the same name; a provider of neither type gets null instead.
        return when {
            analyticsProvider is AnalyticsTracker -> "activation_error"
            analyticsProvider is AnalyticsNameProvider -> "activation_error"
            else -> null
        }
    }
}
