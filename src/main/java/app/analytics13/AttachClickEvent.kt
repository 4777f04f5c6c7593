package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Attach Clicked"
/**
 * Sent when the user taps the attach button in a conversation.
 */
class AttachClickEvent : ClickRudderEvent(
    eventName = "MC Attach Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
