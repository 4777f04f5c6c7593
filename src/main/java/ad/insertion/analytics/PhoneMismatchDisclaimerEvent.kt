package ad.insertion.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on a button of the phone mismatch disclaimer; the caller gives the element id.
 */
class PhoneMismatchDisclaimerEvent(
    id: String
) : ClickRudderEvent(
    eventName = "Phone mismatch disclaimer",
    rudderObject = RudderObject(
        id = id,
        type = RudderObject.Type.UI_ELEMENT
    ),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
)
