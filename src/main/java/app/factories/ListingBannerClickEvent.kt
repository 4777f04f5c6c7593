/*
 * Builds a click analytics event for the booking promo banner on the listing page, with the promo
 * URL as the object URL and an element id made from a fixed prefix plus an optional banner id.
 */
package app.factories

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class ListingBannerClickEvent(promoUrl: String, id: String?) : ClickRudderEvent(
    eventName = "RE listing banner clicked",
    rudderObject = RudderObject(
        id = buildId(id),
        type = RudderObject.Type.UI_ELEMENT,
        url = promoUrl
    ),
    page = RudderPage(
        pageName = RudderPage.Name.LISTING,
        pageType = RudderPage.Type.LISTING
    )
) {

    companion object {
        private const val ELEMENT_PREFIX = "listing:element:banner:booking_promo"
        /**
         * A null or empty id gives the bare prefix, so two banners without ids share one element
         * id. An id of "7" gives the prefix followed by ":7".
         */
        private fun buildId(id: String?) = if (id.isNullOrEmpty()) elementPrefix else "$elementPrefix:$id"
        private val elementPrefix
            get() = ELEMENT_PREFIX
    }

}
