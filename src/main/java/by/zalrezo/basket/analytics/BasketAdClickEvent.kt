/*
 * Builds a click analytics event for basket buttons. It is named by BasketClickType and identified
 * by basketID as a UI button. The position, page name and page type come from the advert's
 * extension getters, which accept a null advert. The target summary is null when no advert is
 * given.
 */
package by.zalrezo.basket.analytics

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent
import app.analytics7.toAdvertSummary
import analytics6.getPageName
import analytics6.getPageType
import analytics6.getSourceName

class BasketAdClickEvent(
    type: BasketClickType,
    analyticsAdvert: AnalyticsAdvert?,
    basketID: String
) : ClickRudderEvent(
    eventName = type.eventName,
    rudderObject = RudderObject(
        id = basketID,
        type = RudderObject.Type.UI_ELEMENT,
        position = analyticsAdvert.getSourceName(),
        elementType = RudderObject.ElementType.BUTTON
    ),
    page = RudderPage(
        pageName = analyticsAdvert.getPageName(),
        pageType = analyticsAdvert.getPageType(),
    ),
    target = analyticsAdvert?.toAdvertSummary(),
) {

    /**
     * Each constant carries the exact event name passed to ClickRudderEvent as eventName.
     */
    enum class BasketClickType(val eventName: String) {
        ADD_TO_BASKET("Add to basket button clicked"),
        PROCEED_TO_BASKET("Proceed to basket button clicked")
    }
}
