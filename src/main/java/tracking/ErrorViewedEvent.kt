package tracking

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The phone validation error was shown; its text goes in the object and its header as header.
 */
class ErrorViewedEvent(
    private val header: String,
    text: String
) : PageViewEvent(
    eventName = "Error viewed",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        text = text
    )
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("header", header)
    }
}
