package by.zalrezo.analytics.rudder.events.entity

import json.buildMap
import rudder.ParametersSource

/**
 * The map state sent with map and listing events: zoom level, whether an area was drawn on the
 * map, the colour of the bubble clicked and whether it was a VIP advert. Unset fields are left out.
 */
data class RudderMap(
    val zoom: Int? = null,
    val isCircleDragged: Boolean? = null,
    val bubbleColor: BubbleColor? = null,
    val isVip: Boolean? = null,
) : ParametersSource {

    /** The key the map's parameters are sent under. */
    val typeName: String
        get() = "map"

    override val parameters: Map<String, Any?>
        get() = buildMap {
        put("zoom", zoom)
        put("isCircleDragged", isCircleDragged)
        // Sent by label, like the bubble element types of RudderObject.
        put("bubbleColor", bubbleColor?.label)
        put("isVip", isVip)
    }

    /** White bubbles are regular adverts, blue ones VIP (see RudderObject.ElementType). */
    enum class BubbleColor(val label: String) {
        WHITE("White"),
        BLUE("Blue")
    }
}
