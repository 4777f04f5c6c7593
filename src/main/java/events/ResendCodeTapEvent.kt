package events

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The user tapped to get the SMS code again. The source (the flow that asked for the
 * code) is sent when known.
 */
class ResendCodeTapEvent(private val source: String?) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? =
        source?.let { mapOf("source" to it) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "sms_code_resend_tap"
}
