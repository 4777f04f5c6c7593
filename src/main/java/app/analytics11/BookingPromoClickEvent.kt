/*
 * Builds a listing-page click event for the booking promo banner, carrying the promo URL and a
 * banner id that the companion object derives from the optional id.
 */
package app.analytics11

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

class BookingPromoClickEvent(
    promoUrl: String,
    id: String? = null,
) : ClickRudderEvent(
    eventName = "Categories banner clicked",
    rudderObject = RudderObject(
        id = buildBannerId(id),
        type = RudderObject.Type.UI_ELEMENT,
        url = promoUrl,
    ),
    page = RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING),
) {

    companion object {
        val BANNER_ID: String = "categories:element:banner:booking_promo"

        // Appends the optional id to the base banner id
        private fun buildBannerId(id: String?): String = if (id.isNullOrEmpty()) {
            // A null or empty id yields the bare base id, while id "7" yields the base id followed
            // by ":7".
            BANNER_ID
        } else {
            "${BANNER_ID}:${id}"
        }
    }
}
