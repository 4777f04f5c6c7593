package tracking

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on the link in the phone validation error.
 */
class ErrorClickEvent : ClickRudderEvent(
    eventName = "Error click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
