package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * A rating was sent successfully; source tells my-ads from deactivation.
 */
class FeedbackSentEvent(feedbackId: String?, adId: Long?, source: String) : ClickRudderEvent(
        "Ratings - Feedback sent",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId,
                source = source,
                feedbackId = feedbackId
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
