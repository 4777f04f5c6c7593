package bravimex

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

/**
 * Analytics event for tapping an ad cart on the map, tying the ad slot to the current search id.
 */
class MapAdCartClick(
    adId: Long?,
    categoryId: String?,
    searchId: String
) : ClickRudderEvent(
    "Map ad cart clicked",
    RudderObject(
        value = "listing:map:element:ad_cart",
        type = RudderObject.Type.UI_ELEMENT,
        pageCategory = "Map",
        adSlotId = adId,
        category = categoryId
    ),
    RudderPage(
        name = RudderPage.Name.RE_MAP,
        type = RudderPage.Type.MAP,
    ),
    search = RudderSearch(
        searchId = searchId
    )
)
