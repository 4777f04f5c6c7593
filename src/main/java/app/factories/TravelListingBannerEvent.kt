/*
 * Builds the tours banner event on the listing as either a view or a click. The isClick flag picks
 * both the event name and the event type added in buildBaseParameters. The page is left at its
 * defaults, and the origin is marked with the "search" page type.
 */
package app.factories

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.buildMap
import rudder.RudderOriginNew as NewOrigin

class TravelListingBannerEvent(private val isClick: Boolean) : BaseRudderEvent(
    eventName = if(isClick) "Travel listing banner clicked" else "Travel listing banner viewed",
    rudderObject = RudderObject(
        id = "listing:element:banner:tours_summer_25",
        type = RudderObject.Type.UI_ELEMENT,
        position = "Listing",
    ),
    page = RudderPage(),
    originNew = NewOrigin(
        pageType = "search",
    ),
) {

    override fun buildBaseParameters(): Map<String, Any> {
        return buildMap {
            if(isClick) addEventType(RudderEvent.EventType.CLICK) else addEventType(RudderEvent.EventType.VIEW)
        }
    }

}
