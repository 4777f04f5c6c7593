/*
 * Describes the analytics click event sent when a map bubble or cluster is tapped. It packs the
 * search id, zoom, drawn-area flag, bubble color and VIP flag into the Rudder map, search, page
 * and object parts of a ClickRudderEvent.
 */
package by.zalrezo.map.analytics.events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import rudder.RudderSearch

data class MapObjectClick(
    private val type: Type,
    private val searchId: String,
    private val zoom: Int,
    private val drawnArea: Boolean,
    private val bubbleColor: RudderMap.BubbleColor,
    private val isVip: Boolean,
    private val category: String?,
    private val adId: Long? = null
) : ClickRudderEvent(
    eventName = "Map bubble clicked",
    rudderObject = RudderObject(
        name = "listing:map:element:${type.getLabel()}",
        type = RudderObject.Type.UI_ELEMENT,
        category = "Map",
        categoryId = category,
        adId = adId
    ),
    page = RudderPage(RudderPage.Name.RE_MAP, RudderPage.Type.MAP),
    search = RudderSearch(searchId),
    map = RudderMap(zoom, drawnArea, bubbleColor, isVip)
) {

    /**
     * The label ends the object name, so CLUSTER gives "listing:map:element:cluster".
     */
    enum class Type(private val label: String) {
        BUBBLE("bubble"),
        CLUSTER("cluster");

        fun getLabel(): String = label
    }
}
