package by.zalrezo.adview.analytics

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * View of the advert page.
 */
class PageViewEvent : analytics.events2.PageViewEvent(
        eventName = "Page view",
        rudderObject = RudderObject(type = RudderObject.Type.PAGE),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
