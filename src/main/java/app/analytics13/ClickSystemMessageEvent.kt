/*
 * Builds the parameters of the "Click system message link" event: buildBaseParameters marks the
 * map as a click and nests under "object" the link url followed by the link's query parameters.
 */
package app.analytics13

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

//event name:	"Click system message link"
class ClickSystemMessageEvent(
    val url: String?,
    val params: Map<String, String>,
) : BaseRudderEvent(
    eventName = "Click system message link",
    rudderObject = RudderObject(
        type = RudderObject.Type.MESSAGE,
    ),
    page = RudderPage(),
) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap {
        buildClickParams()
    }

    private fun JsonMapBuilder.buildClickParams() {
        addEventType(RudderEvent.EventType.CLICK)
        put("object", buildMap {
            buildUrlParams()
        })
    }

    private fun JsonMapBuilder.buildUrlParams() {
        put("url", url)
        // Each query parameter becomes its own key beside "url"; with an empty map only the url is
        // written, even when it is null.
        params.forEach {
            put(it.key, it.value)
        }
    }

}
