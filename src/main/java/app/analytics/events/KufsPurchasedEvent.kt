package app.analytics.events

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A wallet top-up was paid for.
 */
class KufsPurchasedEvent : BaseRudderEvent(
    eventName = "Kufs purchased",
    rudderObject = RudderObject(type = RudderObject.Type.BUSINESS_TRANSACTION)
)
