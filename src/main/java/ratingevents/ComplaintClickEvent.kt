package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Tap on the complaint action of a rating in the listing.
 */
class ComplaintClickEvent() : ClickRudderEvent(
        "Ratings - Complaint clicked",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
