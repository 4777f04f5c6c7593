package salesanalytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on the total sales promo in My Ads.
 */
class TotalSalesClickEvent : ClickRudderEvent(
    eventName = "Total sales click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
