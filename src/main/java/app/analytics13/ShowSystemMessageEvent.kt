/*
 * Builds the parameters of the "Show system message" event in the same shape as the click event,
 * except that the map is marked as a view; under "object" go the url and then each query
 * parameter.
 */
package app.analytics13

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

//event name:	"Show system message"
class ShowSystemMessageEvent(
    val url: String?,
    val params: Map<String, String>,
) : BaseRudderEvent(
    eventName = "Show system message",
    rudderObject = RudderObject(
        type = RudderObject.Type.MESSAGE,
    ),
    page = RudderPage(),
) {

    override fun buildBaseParameters(): Map<String, Any> = buildMap {
        buildViewParams()
    }

    private fun JsonMapBuilder.buildViewParams() {
        addEventType(RudderEvent.EventType.VIEW)
        put("object", buildMap {
            buildUrlParams()
        })
    }

    private fun JsonMapBuilder.buildUrlParams() {
        // The url is written even when null; the params are added after it, one key each.
        put("url", url)
        params.forEach {
            put(it.key, it.value)
        }
    }

}
