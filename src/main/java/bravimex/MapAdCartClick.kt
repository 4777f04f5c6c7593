/*
 * Analytics click event for tapping an ad card on the map page; category is fixed to "Map", while
 * the ad id, category id and search id come from the caller.
 */
package bravimex

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

class MapAdCartClick(
    adId: Long?,
    categoryId: String?,
    searchId: String
) : ClickRudderEvent(
    "Map ad cart clicked",
    RudderObject(
        id = "listing:map:element:ad_cart",
        type = RudderObject.Type.UI_ELEMENT,
        category = "Map",
        adId = adId,
        categoryId = categoryId
    ),
    RudderPage(
        pageName = RudderPage.Name.RE_MAP,
        pageType = RudderPage.Type.MAP,
    ),
    search = RudderSearch(
        id = searchId
    )
)
