package by.zalrezo.adview.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on the deactivate action of an advert on the advert screen.
 */
class AdDeactivateEvent(
        adId: Long
) : ClickRudderEvent(
        eventName = "Ad deactivate",
        rudderObject = RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
