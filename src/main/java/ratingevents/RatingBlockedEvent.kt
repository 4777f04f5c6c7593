package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The rating form could not open because rating is blocked for this user.
 */
class RatingBlockedEvent(feedbackId: String?, adId: Long?, source: String) : PageViewEvent(
        "Ratings - Rating blocked",
        RudderObject(
                type = RudderObject.Type.PAGE,
                adId = adId,
                source = source,
                feedbackId = feedbackId
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
