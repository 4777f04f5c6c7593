/*
 * Builds the filter button click event for the listing screen, choosing the element id, value and
 * page from the listing mode and the RE and homepage flags.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.re.listing.ui.ListingContentVM.ListingMode

data class TopFilterButtonClick(
    val mode: ListingMode,
    val isHomePage: Boolean,
    val isRe: Boolean,
) : ClickRudderEvent(
    name = "Top filter button click",
    `object` = RudderObject(
        id = when {
            /**
             * When isRe is false, every mode falls to the generic id and the value "Listing". With
             * isRe and MAP, the map-specific id and the value "Map" are used.
             */
            isRe && mode == ListingMode.LISTING -> "RE:listing:element:filter"
            isRe && mode == ListingMode.MAP -> "RE:listing:map:element:filter"
            else -> "listing:element:filter"
        },
        type = RudderObject.Type.UI_ELEMENT,
        value = when {
            isRe && mode == ListingMode.MAP -> "Map"
            isRe && mode == ListingMode.LISTING -> "RE listing"
            else -> "Listing"
        },
        element_type = RudderObject.ElementType.FILTER,
    ),
    page = RudderPage(
        name = if (mode == ListingMode.MAP) RudderPage.Name.RE_MAP else RudderPage.Name.LISTING,
        type = when {
            // The homepage type requires LISTING mode. MAP mode always yields the map page type
            // and the RE_MAP page name, whatever isRe or isHomePage are.
            isHomePage && mode == ListingMode.LISTING -> RudderPage.Type.HOMEPAGE
            mode == ListingMode.MAP -> RudderPage.Type.MAP
            else -> RudderPage.Type.LISTING
        },
    )
)
