package analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The seller info was opened from ad insertion.
 */
class SellerInfoOpenEvent : ClickRudderEvent(
    eventName = "Seller info open",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
)
