package by.zalrezo.adview.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The advert screen was shown.
 */
class ScreenViewEvent : PageViewEvent(
        eventName = "Screen view",
        rudderObject = RudderObject(type = RudderObject.Type.PAGE),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
