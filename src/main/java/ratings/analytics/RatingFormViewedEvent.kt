/*
 * Describes the page view logged when a user opens the rating form, fixing the event name and page
 * and passing the feedback id, the optional ad id and the source into the object block.
 */
package ratings.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class RatingFormViewedEvent(
        feedbackId: String,
        adId: Long?,
        source: String
) : PageViewEvent(
        "Ratings - User viewed rating form",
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
