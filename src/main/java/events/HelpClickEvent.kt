package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on help in My Ads.
 */
class HelpClickEvent : ClickRudderEvent(
    eventName = "Help click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
