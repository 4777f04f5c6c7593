/*
 * Names the "write_message_sent" event for two providers and sends no parameters: getEventName
 * returns the same name for an AnalyticsTracker or an AnalyticsLogger and null for any other
 * provider.
 */
package app.analytics13

import analytics.AnalyticsProvider
import analytics.firebase.AnalyticsLogger
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import analytics4.AnalyticsTracker

class WriteMessageSentAnalytics : AnalyticsEvent, AnalyticsNameProvider {

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when (analyticsProvider) {
            is AnalyticsTracker -> getTrackerEventName()
            is AnalyticsLogger -> getLoggerEventName()
            else -> null
        }
    }

    /**
     * Null rather than an empty map: the event carries a name only.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    fun getTrackerEventName(): String = EVENT_NAME
    fun getLoggerEventName(): String = EVENT_NAME

    companion object {
        private const val EVENT_NAME = "write_message_sent"
    }

}
