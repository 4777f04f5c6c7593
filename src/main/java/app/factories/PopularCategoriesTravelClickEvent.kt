/*
 * Describes a click on the travel popular-category element by implementing both RudderEvent
 * methods directly, returning a fixed name and fixed parameters.
 */
package app.factories

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.buildMap

class PopularCategoriesTravelClickEvent : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        // The map is rebuilt on every call. It holds the click event type, a UI element object
        // with a fixed id and screen name, and a page of search type.
        return buildMap {
            addEventType(EventType.CLICK)
            addObject(
                RudderObject(
                    id = "traveling_popular_category_click",
                    type = RudderObject.Type.UI_ELEMENT,
                    screen_name = "zalrezo"
                )
            )
            addPage(
                RudderPage(
                    type = RudderPage.Type.SEARCH
                )
            )
        }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "Popular categories travel clicked"
    }
}
