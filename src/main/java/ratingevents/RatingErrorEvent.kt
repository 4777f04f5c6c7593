package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The rating form failed to load.
 */
class RatingErrorEvent(feedbackId: String?, adId: Long?, source: String) : PageViewEvent(
        "Ratings - Rating error",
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
