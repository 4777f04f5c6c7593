package complaints

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The complaint about a rating was sent (the complaint screen is opened from the ratings listing).
 * Event name from the class name: none is given in the code.
 */
class ComplaintSentEvent() : ClickRudderEvent(
        "Complaint sent",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
