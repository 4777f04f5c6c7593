package myadsevents

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * An advert event in My Ads; a null id leaves the ad id out.
 */
class AdEvent(
    adId: Long?
) : BaseRudderEvent(
    eventName = "Ad",
    rudderObject = RudderObject(
        type = RudderObject.Type.CLASSIFIED_AD,
        adId = adId
    )
)
