package events

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Sending a complaint hit the rate limit.
 */
class ComplaintRateLimitEvent : BaseRudderEvent(
    eventName = "Complaint rate limit",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
