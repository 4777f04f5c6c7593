/*
 * Builds the click event for the see-all button of a multiregion block on the listing page. Order
 * 3 yields an id ending in "multiregion_block:3:multiregion_button", and the position is sent as a
 * string. The search part is built from the listing view event, or left null when there is none.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import rudder.RudderSearch

class MultiregionButtonClickEvent(
    position: Int,
    order: Int,
    listingViewEvent: ListingViewEvent?,
) : ClickRudderEvent(
    eventName = "See all ads from multiregion partners Button Clicked",
    rudderObject = RudderObject(
        id = "listing:element:multiregion_block:$order:multiregion_button",
        type = RudderObject.Type.UI_ELEMENT,
        position = position.toString(),
        elementType = RudderObject.ElementType.BUTTON,
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    ),
    search = listingViewEvent?.let { RudderSearch.fromEvent(it) }
)
