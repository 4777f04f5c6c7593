package by.zalrezo.adview.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.parameters

/**
 * Event name from the class name: none is given in the code.
 * The advert's parameters block was shown on its screen.
 */
class ParamsShownEvent(advert: AnalyticsAdvert) : BaseRudderEvent(
        eventName = "Params shown",
        rudderObject = RudderObject(id = advert.id.toString(), type = RudderObject.Type.CLASSIFIED_AD, adId = advert.id),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
) {

    override fun buildBaseParameters(): Map<String, Any> = parameters {
        addEventType(this, RudderEvent.EventType.VIEW)
    }
}
