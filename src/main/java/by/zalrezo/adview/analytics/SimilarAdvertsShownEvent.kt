package by.zalrezo.adview.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Tracked each time the advert screen falls back to its empty state, with similar adverts or an error.
 */
class SimilarAdvertsShownEvent : PageViewEvent(
        eventName = "Similar adverts shown",
        rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
