package tracking

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on the booking category in the category choice.
 */
class BookingListingEvent : ClickRudderEvent(
    eventName = "Booking listing",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
