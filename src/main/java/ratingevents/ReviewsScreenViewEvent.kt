package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The listing opened on the received or sent reviews tab.
 */
class ReviewsScreenViewEvent() : PageViewEvent(
        "Ratings - Reviews screen viewed",
        RudderObject(
                type = RudderObject.Type.PAGE
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
