package by.zalrezo.adview.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

/**
 * Event name from the class name: none is given in the code.
 * The booking price of the shown advert arrived and the booking block was rebuilt with it.
 */
class BookingPriceLoadedEvent : BaseRudderEvent(
        eventName = "Booking price loaded",
        rudderObject = RudderObject(type = RudderObject.Type.BUSINESS_TRANSACTION),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {

    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.VIEW)
    }
}
