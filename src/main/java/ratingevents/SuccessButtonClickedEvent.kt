package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Tap on the button of the success screen after sending a rating.
 */
class SuccessButtonClickedEvent() : ClickRudderEvent(
        "Ratings - Success button clicked",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
