package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Block Clicked"
/**
 * Sent when the user taps block in a conversation.
 */
class BlockClickEvent : ClickRudderEvent(
    eventName = "MC Block Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
