package by.zalrezo.basket.analytics

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent
import mappers.toAdvertSummary
import rudderpage.getPageName
import rudderpage.getPageType
import rudderpage.getSourceName

/**
 * Click event on a basket button, with the basket ID as the clicked element's ID; page and
 * position come from the advert, and the product summary is omitted when the advert is null.
 */
class BasketAdClickEvent(
    type: BasketClickType,
    analyticsAdvert: AnalyticsAdvert?,
    basketID: String
) : ClickRudderEvent(
    eventName = type.eventName,
    eventObject = RudderObject(
        id = basketID,
        type = RudderObject.Type.UI_ELEMENT,
        position = getSourceName(analyticsAdvert),
        elementType = RudderObject.ElementType.BUTTON
    ),
    rudderPage = RudderPage(
        name = getPageName(analyticsAdvert),
        type = getPageType(analyticsAdvert),
    ),
    product = analyticsAdvert?.toAdvertSummary(),
) {

    /**
     * The event names are the exact analytics names, so renaming them changes the reported events.
     */
    enum class BasketClickType(val eventName: String) {
        ADD_TO_BASKET("Add to basket button clicked"),
        PROCEED_TO_BASKET("Proceed to basket button clicked")
    }
}
