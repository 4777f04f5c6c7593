/*
 * Builds a nested parameter map for an advert transaction, with the event type and page at the top
 * level and, under "object", the advert id, a BusinessTransaction type and a one-element items
 * list from the advert summary. The event name and type come from the caller, and the page
 * defaults to the ad view page.
 */
package analytics.events2

import analytics.AnalyticsProvider
import app.analytics7.toAdvertSummary
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class AdvertTransactionEvent(
    val eventName: String,
    val eventType: RudderEvent.EventType,
    val analyticsAdvert: AnalyticsAdvert,
    val page: RudderPage = RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW),
    val url: String? = null,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { buildParameters(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = eventName

    private fun JsonMapBuilder.buildParameters(builder: JsonMapBuilder) {
        builder.addEventType(eventType)
        builder.addPage(page)
        builder.put("object", buildMap { buildObjectParameters(this) })
    }

    private fun JsonMapBuilder.buildObjectParameters(builder: JsonMapBuilder) {
        builder.put("@id", analyticsAdvert.id.toString())
        builder.put("@type", "BusinessTransaction")
        builder.put("items", listOf(analyticsAdvert.toAdvertSummary().parameters))

        // With url = null no transactionElement key is written; with a url the object gains
        // transactionElement holding that url under "url".
        url?.let {
            builder.put("transactionElement", buildMap { buildUrlParameters(this) })
        }
    }

    private fun JsonMapBuilder.buildUrlParameters(builder: JsonMapBuilder) {
        builder.put("url", url)
    }
}
