package mapevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Sent when the map's region is reset, with the current zoom and whether an area is drawn.
 */
class ResetRegionClick(
    zoom: Int,
    drawnArea: Boolean
) : ClickRudderEvent(
    "Reset region click",
    RudderObject(type = RudderObject.Type.UI_ELEMENT),
    RudderPage(
        pageName = RudderPage.Name.RE_MAP,
        pageType = RudderPage.Type.MAP
    ),
    map = RudderMap(zoom, drawnArea)
)
