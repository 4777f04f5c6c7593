/*
 * Builds a listing-page view event for the categories banner, carrying the promo URL and a banner
 * id derived from the optional id.
 */
package app.analytics11

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.PageViewEvent

class CategoriesBannerViewEvent(
    promoUrl: String,
    id: String? = null,
) : PageViewEvent(
    eventName = "Categories banner viewed",
    rudderObject = RudderObject(
        id = buildBannerId(id),
        type = RudderObject.Type.UI_ELEMENT,
        url = promoUrl,
    ),
    page = RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING),
) {

    companion object {
        /**
         * This matches the click event's BANNER_ID string, so the view and click events for one
         * banner carry the same id.
         */
        val BANNER_ID: String = "categories:element:banner:booking_promo"

        // Appends the optional id to the base banner id
        private fun buildBannerId(id: String?): String = if (id.isNullOrEmpty()) {
            BANNER_ID
        } else {
            "${BANNER_ID}:${id}"
        }
    }
}
