package app.di.factory

import analytics.AnalyticsProvider

/**
 * A menu event for the app-wide trackers that carries only the name the caller gives.
 */
class AnalyticsEvent(
    private val eventName: String
) : analytics.params.AnalyticsEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = emptyMap()

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = eventName
}
