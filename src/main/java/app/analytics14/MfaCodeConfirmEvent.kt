package app.analytics14

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

/**
 * Sent when the user confirms the MFA code. [fromLogin] tells whether the code was asked for while logging in
 * (MfaTrackingListener serves the login flow and passes true).
 */
class MfaCodeConfirmEvent(private val fromLogin: Boolean) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return mapOf("from_login" to fromLogin)
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when {
            analyticsProvider is AnalyticsTracker -> "mfa_code_confirm"
            analyticsProvider is AnalyticsNameProvider -> "mfa_code_confirm"
            else -> null
        }
    }
}
