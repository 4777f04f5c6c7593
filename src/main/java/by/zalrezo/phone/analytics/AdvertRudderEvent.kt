package by.zalrezo.phone.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * The Rudder twin of AdvertEvent: sent under the same name the caller gives, with the advert as a
 * classified ad object.
 */
class AdvertRudderEvent(
    eventName: String,
    analyticsAdvert: AnalyticsAdvert
) : BaseRudderEvent(
    eventName = eventName,
    rudderObject = RudderObject(
        id = analyticsAdvert.id.toString(),
        type = RudderObject.Type.CLASSIFIED_AD,
        category = analyticsAdvert.getCategoryPath(),
        adId = analyticsAdvert.id
    )
)
