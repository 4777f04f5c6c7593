package app.analytics14

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

/**
 * Sent when the user taps the secondary button of the MFA code screen; it carries no parameters.
 */
class MfaSecondaryClickEvent : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when {
            analyticsProvider is AnalyticsTracker -> "mfa_secondary_click"
            analyticsProvider is AnalyticsNameProvider -> "mfa_secondary_click"
            else -> null
        }
    }
}
