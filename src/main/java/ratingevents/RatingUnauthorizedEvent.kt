package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The rating form needs a signed-in user.
 */
class RatingUnauthorizedEvent(feedbackId: String?, adId: Long?, source: String) : PageViewEvent(
        "Ratings - Rating unauthorized",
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
