/*
 * Gives the name "activation_code_request" to an AnalyticsTracker or an AnalyticsNameProvider and
 * null to any other provider.
 */
package app.auth.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

/**
 * Sent when the user asks for a new activation code; it carries no parameters.
 */
class ActivationCodeRequestEvent : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when {
            // The AnalyticsTracker check comes first, but both branches give the same name, so
            // their order does not change the result.
            analyticsProvider is AnalyticsTracker -> "activation_code_request"
            analyticsProvider is AnalyticsNameProvider -> "activation_code_request"
            else -> null
        }
    }
}
