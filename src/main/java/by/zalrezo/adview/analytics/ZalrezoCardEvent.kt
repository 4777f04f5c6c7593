package by.zalrezo.adview.analytics

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.PageViewEvent

/**
 * Shown when the Zalrezo card promo of a booking advert is displayed on the advert view.
 */
class ZalrezoCardEvent(
        analyticsAdvert: AnalyticsAdvert
) : PageViewEvent(
        eventName = "Zalrezo Card Promo Viewed",
        rudderObject = RudderObject(
                id = analyticsAdvert.id.toString(),
                type = RudderObject.Type.UI_ELEMENT,
                adId = analyticsAdvert.id
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
