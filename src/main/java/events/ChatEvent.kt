package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on chat on the support screen.
 */
class ChatEvent : ClickRudderEvent(
    eventName = "Chat",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
