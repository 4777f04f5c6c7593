package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Tap on deleting a reply in the listing.
 */
class DeleteReplyClickEvent() : ClickRudderEvent(
        "Ratings - Delete reply clicked",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
