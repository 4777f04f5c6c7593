package app.analytics13

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

//event name:	"MC Rate Seller Clicked"
/**
 * Sent when the user taps the button to rate the seller.
 */
class RateClickEvent : ClickRudderEvent(
    eventName = "MC Rate Seller Clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
    ),
    page = RudderPage(),
)
