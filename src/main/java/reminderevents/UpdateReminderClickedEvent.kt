package reminderevents

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * Sent when the user taps update in the update reminder dialog; it carries no parameters.
 */
class UpdateReminderClickedEvent : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "update_reminder_update_click"
}
