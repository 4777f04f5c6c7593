package by.zalrezo.adview.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on the apartments complex link of an advert.
 */
class ApartmentsComplexClickEvent : ClickRudderEvent(
        eventName = "Apartments complex click",
        rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
