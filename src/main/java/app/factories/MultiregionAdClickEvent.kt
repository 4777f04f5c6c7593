/*
 * Builds a click event for one advert inside a multiregion block on the listing page. The element
 * id encodes the block order and the advert position: order 2 and advert position 5 give an id
 * ending in "multiregion_block:2:multiregion_ad:5". The block position goes into the position
 * field as text. The clicked advert is attached as the target, and search data is attached only
 * when a listing view event is given.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import app.analytics7.toAdvertSummary
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import rudder.RudderSearch

class MultiregionAdClickEvent(
    order: Int,
    multiregionPosition: Int,
    advertPosition: Int,
    analyticsAdvert: AnalyticsAdvert,
    listingViewEvent: ListingViewEvent?,
) : ClickRudderEvent(
    eventName = "Multiregion ad clicked",
    rudderObject = RudderObject(
        id = "listing:element:multiregion_block:$order:multiregion_ad:$advertPosition",
        type = RudderObject.Type.UI_ELEMENT,
        position = multiregionPosition.toString(),
        elementType = RudderObject.ElementType.AD,
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    ),
    target = analyticsAdvert.toAdvertSummary(),
    search = listingViewEvent?.let { RudderSearch.fromEvent(it) }
)
