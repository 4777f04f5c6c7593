package app.factories

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import rudder.RudderSearch

/**
 * Event name from the class name: none is given in the code.
 * An advert of the listing was shown at a position; the order is sent as order and the search
 * comes from the listing view, when there is one.
 */
class AdvertViewEvent(
    private val order: Int,
    position: Int,
    listingViewEvent: ListingViewEvent?,
) : PageViewEvent(
    eventName = "Advert view",
    rudderObject = RudderObject(
        type = RudderObject.Type.CLASSIFIED_AD,
        position = position
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    ),
    search = RudderSearch.fromEvent(listingViewEvent)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("order", order)
    }
}
