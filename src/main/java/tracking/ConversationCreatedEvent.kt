package tracking

import analytics.AnalyticsProvider
import app.analytics9.AnalyticsData
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

/**
 * Sent once the server has created a conversation about an ad with its first message. The
 * tracking values the first message was sent with (if any) go along with the event.
 */
class ConversationCreatedEvent(
    val adId: Long,
    val analyticsData: AnalyticsData?
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap {
        addEventType(RudderEvent.EventType.SEND)
        put("object", buildMap {
            buildConversationParams()
        })
        analyticsData?.data?.forEach { (key, value) -> put(key, value) }
    }

    private fun JsonMapBuilder.buildConversationParams() {
        put("@type", "Conversation")
        put("adId", adId)
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Conversation Created"
}
