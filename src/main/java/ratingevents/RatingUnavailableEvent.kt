package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Rating is no longer available for this deal.
 */
class RatingUnavailableEvent(feedbackId: String?, adId: Long?, source: String) : PageViewEvent(
        "Ratings - Rating unavailable",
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
