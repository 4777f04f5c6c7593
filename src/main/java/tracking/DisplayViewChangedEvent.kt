package tracking

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.filter.data.DisplayView

/**
 * Event name from the class name: none is given in the code.
 * The display view of the search results was changed; the search query and the chosen view are
 * sent as search_query and display_view.
 */
class DisplayViewChangedEvent(
    private val searchQuery: String,
    private val displayView: DisplayView
) : ClickRudderEvent(
    eventName = "Display view changed",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("search_query", searchQuery)
        put("display_view", displayView.name)
    }
}
