package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The feedback input of a conversation was opened; a null conversation id is left out.
 */
class ChatOpenedEvent(
    conversationId: String?
) : ClickRudderEvent(
    eventName = "Chat opened",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        conversationId = conversationId
    ),
    page = RudderPage(),
)
