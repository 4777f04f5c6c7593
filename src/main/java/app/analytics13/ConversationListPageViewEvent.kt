/*
 * Describes the view of the conversation list: getParameters builds a view-type map whose "object"
 * names a Page, and adds an "origin" entry only when the list was opened from shortcuts; the event
 * name is fixed.
 */
package app.analytics13

import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

//Conversation List Page View
class ConversationListPageViewEvent(val fromShortcuts: Boolean) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap {
        buildPageViewParams()
    }

    private fun JsonMapBuilder.buildPageViewParams() {
        addEventType(RudderEvent.EventType.VIEW)
        put("object", buildMap {
            buildPageTypeParams()
        })
        // With fromShortcuts false no origin key is written at all, rather than an empty one.
        if (fromShortcuts)
            put("origin", buildMap {
                buildShortcutOriginParams()
            })
    }

    private fun JsonMapBuilder.buildPageTypeParams() {
        put("@type", "Page")
    }

    private fun JsonMapBuilder.buildShortcutOriginParams() {
        put("source", "quick_actions")
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Conversation List Page View"
}
