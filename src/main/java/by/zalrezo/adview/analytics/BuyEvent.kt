package by.zalrezo.adview.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

/**
 * Event name from the class name: none is given in the code.
 * Buying the shown advert by installments was chosen; the advert's price in BYN is sent as price.
 */
class BuyEvent(private val price: String?) : BaseRudderEvent(
        eventName = "Buy",
        rudderObject = RudderObject(type = RudderObject.Type.BUSINESS_TRANSACTION),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {

    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.CLICK)
        put("price", price)
    }
}
