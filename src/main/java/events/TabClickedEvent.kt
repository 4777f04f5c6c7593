package events

import analytics.events2.ClickRudderEvent
import app.analytics4.getTabBarClickName
import app.analytics4.getTabBarElementId
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * A tap on a bottom navigation item of the main screen; the item id gives the event name and the
 * tab bar element id.
 */
class TabClickedEvent(itemId: Int) : ClickRudderEvent(
    eventName = itemId.getTabBarClickName(),
    rudderObject = RudderObject(
        id = itemId.getTabBarElementId(),
        type = RudderObject.Type.UI_ELEMENT,
    ),
)
