package conversationevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * A conversation opened from the reply reminder notification.
 */
class ConversationOpenedEvent(conversationId: String) : ClickRudderEvent(
    eventName = "Reply Reminder - Conversation opened",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        conversationId = conversationId
    ),
    page = RudderPage(),
)
