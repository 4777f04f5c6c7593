package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Tap on the link to the conversation from the rating form.
 */
class ConversationOpenedEvent(conversationId: String?, adId: Long?) : ClickRudderEvent(
        "Ratings - Conversation opened",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId,
                conversationId = conversationId
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
