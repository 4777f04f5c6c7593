package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Reply Clicked"
/**
 * Sent when the user taps reply in a conversation.
 */
class ReplyClickEvent : ClickRudderEvent(
    eventName = "MC Reply Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
