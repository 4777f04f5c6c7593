package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The score filter of the ratings listing changed; label is with_rating or without_rating.
 */
class ScoreFilterReviewEvent(label: String) : ClickRudderEvent(
        "Ratings - Score filter selected",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                elementType = RudderObject.ElementType.FILTER,
                reviewType = label
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
