package by.zalrezo.adview.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * View of an advert on the advert screen.
 */
class AdvertViewEvent(
        analyticsAdvert: AnalyticsAdvert
) : PageViewEvent(
        eventName = "Advert view",
        rudderObject = RudderObject(
                id = analyticsAdvert.id.toString(),
                type = RudderObject.Type.CLASSIFIED_AD,
                category = analyticsAdvert.getCategoryPath(),
                adId = analyticsAdvert.id
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
