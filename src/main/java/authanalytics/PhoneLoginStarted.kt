package authanalytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * Login with the phone number was started; the source tells which way the user came to it.
 */
class PhoneLoginStarted(private val source: String) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = mapOf("source" to source)

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "auth_phone_login_started"
}
