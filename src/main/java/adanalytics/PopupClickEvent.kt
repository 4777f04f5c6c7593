package adanalytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The ad insertion popup was clicked; [eventType] is the event name the caller picked for the
 * popup's category (for example "ad_insertion:popup:click").
 */
class PopupClickEvent(private val eventType: String) : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = emptyMap()

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = eventType
}
