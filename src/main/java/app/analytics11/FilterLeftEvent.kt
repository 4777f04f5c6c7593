package app.analytics11

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The filters screen was left after a filter change without applying it.
 */
class FilterLeftEvent : BaseRudderEvent(
    eventName = "Filter left",
    rudderObject = RudderObject(type = RudderObject.Type.FORM)
)
