package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Open Chat Clicked"
/**
 * Sent when the user opens a conversation to write in it.
 */
class OpenChatClickEvent : ClickRudderEvent(
    eventName = "MC Open Chat Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
