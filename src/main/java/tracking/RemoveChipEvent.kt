package tracking

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A filter chip was removed on the filters screen.
 */
class RemoveChipEvent : ClickRudderEvent(
    eventName = "Remove chip",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
