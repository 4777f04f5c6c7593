package app.analytics11

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The first filter change on the filters screen since it was opened.
 */
class FilterChangeStartedEvent : BaseRudderEvent(
    eventName = "Filter change started",
    rudderObject = RudderObject(type = RudderObject.Type.FORM)
)
