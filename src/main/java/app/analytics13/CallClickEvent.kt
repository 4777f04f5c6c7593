package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Call Clicked"
/**
 * Sent when the user taps the call button in a conversation.
 */
class CallClickEvent : ClickRudderEvent(
    eventName = "MC Call Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
