package by.zalrezo.adview.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

/**
 * Event name from the class name: none is given in the code.
 * The generic credit link of the advert was clicked.
 */
class CreditLinkClickEvent(advert: AnalyticsAdvert) : BaseRudderEvent(
        eventName = "Credit link click",
        rudderObject = RudderObject(id = advert.id.toString(), type = RudderObject.Type.CLASSIFIED_AD),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {

    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.CLICK)
    }
}
