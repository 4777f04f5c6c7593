package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * A deal segment was picked in the rating form.
 */
class SegmentSelectedEvent(conversationId: String?, adId: Long?, segment: String?) : ClickRudderEvent(
        "Ratings - Segment selected",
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
