package ratingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The rating form showed its error popup.
 */
class ErrorPopupShownEvent() : PageViewEvent(
        "Ratings - Error popup shown",
        RudderObject(
                type = RudderObject.Type.PAGE
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
