package myadsevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Removal of an advert in My Ads; a null id leaves the ad id out.
 */
class RemoveAdEvent(
    adId: Long?
) : ClickRudderEvent(
    eventName = "Remove ad",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId
    )
)
