package tracking

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on an advert in the previously viewed adverts.
 */
class AdvertClickEvent(
    analyticsAdvert: AnalyticsAdvert
) : ClickRudderEvent(
    eventName = "Advert click",
    rudderObject = RudderObject(
        id = analyticsAdvert.id.toString(),
        type = RudderObject.Type.CLASSIFIED_AD,
        category = analyticsAdvert.getCategoryPath(),
        adId = analyticsAdvert.id
    ),
    page = RudderPage(RudderPage.Name.MY_ACCOUNT_PREVIOUSLY_VIEWED_ADS, RudderPage.Type.MY_ACCOUNT)
)
