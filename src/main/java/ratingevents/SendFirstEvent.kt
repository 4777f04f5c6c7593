package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The first rating of a conversation was sent, before the partner rated.
 */
class SendFirstEvent(conversationId: String?, adId: Long?, segment: String?) : ClickRudderEvent(
        "Ratings - Send first",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId,
                conversationId = conversationId,
                name = segment
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
