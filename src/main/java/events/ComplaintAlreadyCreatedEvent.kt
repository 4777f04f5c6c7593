package events

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The limit check found a complaint on this advert already created.
 */
class ComplaintAlreadyCreatedEvent : BaseRudderEvent(
    eventName = "Complaint already created",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
