package ratingsanalytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The buyers of an advert were shown for picking; the advert's list id is sent as list_id.
 */
class IxleViaTrackEvent(
    private val listId: Long
) : PageViewEvent(
    eventName = "Ixle via track",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("list_id", listId)
    }
}
