package listingevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The market listing was opened.
 */
class ListingOpenedEvent : PageViewEvent(
    eventName = "Listing opened",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING)
)
