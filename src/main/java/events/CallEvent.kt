package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on call on the support screen.
 */
class CallEvent : ClickRudderEvent(
    eventName = "Call",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
