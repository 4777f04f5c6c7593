package events

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The SMS code verification screen was opened. The source (the flow that asked for the
 * code) is sent when known.
 */
class ScreenOpenedEvent(private val source: String?) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? =
        source?.let { mapOf("source" to it) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "sms_verification_screen_opened"
}
