package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Template Clicked"
/**
 * Sent when the user taps a message template in a conversation.
 */
class TemplateClickEvent : ClickRudderEvent(
    eventName = "MC Template Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
