package events

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The SMS code was accepted after the code had been sent again. The source (the flow that asked for the
 * code) is sent when known.
 */
class CodeAlreadyResentVerifiedEvent(private val source: String?) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? =
        source?.let { mapOf("source" to it) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "sms_code_verified_after_resend"
}
