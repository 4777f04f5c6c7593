/*
 * Sends analytics for the map's advert list to two trackers. setSearchContext stores the search
 * uid and map zoom that later click events carry, so it should run before the tracking methods;
 * until then the initial defaults are sent. Booking events look up the GENERAL filter on every
 * call and take from it the polygon flag and booking data.
 */
package by.zalrezo.map.ui.adverts.domain

import analytics.AnalyticsTracker
import app.booking2.toBookingData
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.BookingButtonClick
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.filter.Filters
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import geo.hasPolygon
import bravimex.MapAdCartClick
import app.di.source.BraviMex
import analytics.mapping.formatPriceRange
import analytics.events2.PromotionAdClickEvent

class BrameVexAnalytics(
    private val tracker: AnalyticsTracker,
    private val mapTracker: BraviMex,
    private val filters: Filters
) {
    private var mapZoom: Int? = null
    private var searchUid = ""

    private fun buildBookingClick(
        type: BookingButtonClick.EventType,
        advert: AnalyticsAdvert,
        mapZoom: Int?
    ): BookingButtonClick {
        // Without a GENERAL filter the polygon flag is false and the booking data is null.
        val generalFIlter = filters.findFilter("GENERAL")
        return BookingButtonClick(
            advert,
            RudderPage(RudderPage.Name.RE_MAP, RudderPage.Type.LISTING),
            mapZoom,
            generalFIlter != null && generalFIlter.hasPolygon(),
            generalFIlter?.toBookingData(),
            type,
        )
    }

    /**
     * Replaces both values at once; each later event uses the latest pair.
     */
    fun setSearchContext(searchUid: String, mapZoom: Int?) {
        this.searchUid = searchUid
        this.mapZoom = mapZoom
    }

    /**
     * Counts the click on the map tracker first, then sends a cart-click event with the GENERAL
     * filter's price range, or null when that filter is absent.
     */
    fun trackAdvertClick(advertId: Long?) {
        mapTracker.trackListingAdClick()
        val generalFilter = filters.findFilter("GENERAL")
        val formatPriceRange = generalFilter?.formatPriceRange()
        tracker.track(MapAdCartClick(advertId, formatPriceRange, searchUid))
    }

    /**
     * One booking click produces two events with the same advert and zoom, typed ANY and then
     * AD_VIEW.
     */
    fun trackBookingClicks(analyticsAdvert: AnalyticsAdvert) {
        tracker.track(
            buildBookingClick(
                BookingButtonClick.EventType.ANY, analyticsAdvert, mapZoom
            )
        )

        tracker.track(
            buildBookingClick(
                BookingButtonClick.EventType.AD_VIEW, analyticsAdvert, mapZoom
            )
        )
    }

    /**
     * Reported as an ad-view promotion event from the listing screen.
     */
    fun trackAdView(advertId: Long) {
        tracker.track(
            PromotionAdClickEvent(
                "ad-view", VasSourceScreen.LISTING.sourceName, advertId, "promotion"
            )
        )
    }

}
