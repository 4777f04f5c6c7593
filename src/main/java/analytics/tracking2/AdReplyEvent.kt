/*
 * Builds the parameter map for the "Ad reply submitted" event as nested maps filled by the
 * companion helpers. fillEventParameters writes the event type, then an object entry describing a
 * Message inReplyTo the ad, an optional search entry, a page entry and an optional origin entry.
 * Optional values are read from analyticsData by key and are skipped when analyticsData is null or
 * the key yields null.
 */
package analytics.tracking2

import analytics.AnalyticsProvider
import app.analytics9.AnalyticsData
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderOrigin

class AdReplyEvent(
    private val adID: Long,
    private val analyticsData: AnalyticsData?
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildMap {
            fillEventParameters(this@AdReplyEvent, this)
        }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "Ad reply submitted"
    }

    private companion object {

        fun fillEventParameters(event: AdReplyEvent, builder: JsonMapBuilder) {
            event.addEventType(builder, RudderEvent.EventType.SEND)
            builder.put("object", buildMap { fillMessageParameters(event, this) })

            // The search block is added only when a SEARCH_UID value exists; without it no search
            // key appears at all, even if RANK or PAGE_NUMBER are set.
            val searchId = event.analyticsData?.getValue("SEARCH_UID")
            if (searchId != null) {
                builder.put("search", buildMap { fillSearchParameters(searchId, event, this) })
            }

            // The page entry is always written, so it can end up with no fields when neither
            // PAGE_NAME nor PAGE_TYPE is present.
            builder.put("page", buildMap { fillPageParameters(event, this) })

            val origin = event.analyticsData?.getValue("ORIGIN")
            val originListName = event.analyticsData?.getValue("ORIGIN_LISTNAME")
            // Origin is added only if RudderOrigin.ofLabel returns a value for the pair, and its
            // key comes from that result rather than from a fixed name.
            RudderOrigin.ofLabel(origin, originListName)?.let { o ->
                builder.put(o.key, o.parameters)
            }
        }

        fun fillPageParameters(event: AdReplyEvent, builder: JsonMapBuilder) {
            event.analyticsData?.getValue("PAGE_NAME")?.let {
                builder.put("pageName", it)
            }
            event.analyticsData?.getValue("PAGE_TYPE")?.let {
                builder.put("pageType", it)
            }
        }

        fun fillMessageParameters(event: AdReplyEvent, builder: JsonMapBuilder) {
            builder.put("@type", "Message")
            builder.put("inReplyTo", buildMap { fillClassifiedAdParameters(event, this) })
        }

        fun fillClassifiedAdParameters(event: AdReplyEvent, builder: JsonMapBuilder) {
            // The numeric ad id is written as its decimal string, e.g. 42 becomes "42".
            builder.put("@id", event.adID.toString())
            builder.put("@type", "ClassifiedAd")
            event.analyticsData?.getValue("CATEGORY_PATH")?.let {
                builder.put("category", it)
            }
        }

        fun fillSearchParameters(
            searchId: String,
            event: AdReplyEvent,
            builder: JsonMapBuilder
        ) {
            builder.put("@id", searchId)

            event.analyticsData?.getValue("BLOCK_NAME")?.let {
                builder.put("block_name", it)
            }

            event.analyticsData?.getValue("RANK")?.let {
                builder.put("rank", it)
            }

            event.analyticsData?.getValue("TOTAL_RANK")?.let {
                builder.put("total_rank", it)
            }

            event.analyticsData?.getValue("PAGE_NUMBER")?.let {
                builder.put("page", it)
            }
        }
    }
}
