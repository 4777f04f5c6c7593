package authanalytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * Login with email and password succeeded; it carries no parameters.
 */
class LoginSucceeded : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "auth_login_succeeded"
}
