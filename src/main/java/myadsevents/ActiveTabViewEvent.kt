package myadsevents

import analytics.AnalyticsProvider
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.buildMap

/**
 * Event name from the class name: none is given in the code.
 * View of the active tab of My Ads, with the page url and the page name the caller gives.
 */
class ActiveTabViewEvent(
    private val url: String,
    private val pageName: String
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap {
        addEventType(RudderEvent.EventType.VIEW)
        attachPage(pageType = null, pageName = pageName)
        addObject(RudderObject(type = RudderObject.Type.PAGE, url = url))
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Active tab view"
}
