/*
 * Reports a successful password reset to analytics providers: no parameters, and the name
 * "reset_password_success" for a provider that is an AnalyticsTracker or an AnalyticsNameProvider.
 */
package app.auth.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

/**
 * Sent when a forgotten password was reset; it carries no parameters.
 */
class ResetPasswordSuccessEvent : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        // Both branches give the same name; a provider of neither type gets null instead.
        return when {
            analyticsProvider is AnalyticsTracker -> "reset_password_success"
            analyticsProvider is AnalyticsNameProvider -> "reset_password_success"
            else -> null
        }
    }
}
