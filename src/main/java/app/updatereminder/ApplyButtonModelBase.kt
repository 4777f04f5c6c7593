package app.updatereminder

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget.State

/**
 * The update reminder plate was shown (reported once per plate view), with the plate's look when one is set.
 */
class ApplyButtonModelBase(private val state: State?) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? =
        state?.let { mapOf("state" to it.name.lowercase()) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "update_reminder_plate_shown"
}
