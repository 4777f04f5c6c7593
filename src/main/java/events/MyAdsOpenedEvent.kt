package events

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * My Ads was opened.
 */
class MyAdsOpenedEvent : PageViewEvent(
    eventName = "My ads opened",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE)
)
