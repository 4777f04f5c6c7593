package app.analytics.events

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A paid service other than a wallet top-up was paid for; a null category leaves it out.
 */
class VasPurchasedEvent(
    category: Long?
) : BaseRudderEvent(
    eventName = "Vas purchased",
    rudderObject = RudderObject(
        type = RudderObject.Type.BUSINESS_TRANSACTION,
        categoryId = category?.toString()
    )
)
