package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Sent when an edited rating is submitted from the form.
 */
class EditStartedEvent() : ClickRudderEvent(
        "Ratings - Edit started",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT
        ),
        RudderPage(
                RudderPage.Name.RATINGS_FORM,
                RudderPage.Type.RATINGS
        )
)
