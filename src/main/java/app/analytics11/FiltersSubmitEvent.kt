package app.analytics11

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The filters of a search were submitted.
 */
class FiltersSubmitEvent : ClickRudderEvent(
    eventName = "Filters submit",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
