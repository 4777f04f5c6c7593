/*
 * Analytics click event for the draw-on-map button on the map page, carrying the caller's category
 * and a RudderMap built from the zoom level and false.
 */
package bravimex

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

data class DrawOnMapClick(
    val zoom: Int,
    val category: String?,
) : ClickRudderEvent(
    "Draw on map button clicked",
    RudderObject(
        id = "listing:map:element:draw_button",
        type = RudderObject.Type.UI_ELEMENT,
        category = category
    ),
    RudderPage(
        pageName = RudderPage.Name.RE_MAP,
        pageType = RudderPage.Type.MAP
    ),
    map = RudderMap(zoom, false)
)
