/*
 * Analytics click event for the my-location button on the map page, with the search id and the
 * caller's map state. The permission flag picks both the id suffix and the element type: false
 * gives "white" and WHITE, and true gives "blue" and BLUE. The category argument goes into
 * categoryId.
 */
package bravimex

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

class MyLocationClick(
    isLocationPermissionsAvailable: Boolean,
    searchId: String,
    map: RudderMap,
    category: String?
) : ClickRudderEvent(
    "My location button clicked",
    RudderObject(
        id = "listing:map:element:my_location_button:${if (!isLocationPermissionsAvailable) "white" else "blue"}",
        type = RudderObject.Type.UI_ELEMENT,
        category = "Map",
        categoryId = category,
        elementType = if (!isLocationPermissionsAvailable) RudderObject.ElementType.WHITE else RudderObject.ElementType.BLUE
    ),
    RudderPage(
        pageName = RudderPage.Name.RE_MAP,
        pageType = RudderPage.Type.MAP
    ),
    search = RudderSearch(
        id = searchId
    ),
    map = map
)
