package analyticsevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The user opened the ad of a conversation from the chat, with the ad's and the conversation's ids.
 */
class OpenAdAnalytics(
    adId: Long,
    conversationId: String
) : ClickRudderEvent(
    eventName = "Open ad",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        conversationId = conversationId
    ),
    page = RudderPage(),
)
