/*
 * Defines the closed set of button models that AdvertUIModel puts in its footer list, so a `when`
 * over ButtonUIItem can cover every subtype without an else branch.
 */
package adverts.listitem

import analytics8.AdvertAnalyticsData
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

sealed class ButtonUIItem {

    /**
     * isLoading defaults to false, so callers that omit it get the non-loading state.
     */
    data class CallButtonUIItem(
        val advert: ListingAdvert,
        val analyticsData: AdvertAnalyticsData,
        val isLoading: Boolean = false,
    ) : ButtonUIItem()

    /**
     * This is the only subtype that carries a basket state and analytics advert instead of a
     * ListingAdvert.
     */
    data class AddToBucketUIItem(
        val basketState: ListingAdvert.BasketState,
        val analyticsAdvert: AnalyticsAdvert,
    ) : ButtonUIItem()

    data class InBasketButtonUIItem(
        val advert: ListingAdvert,
    ) : ButtonUIItem()

    data class BookingButtonUIItem(
        val advert: ListingAdvert,
        val analyticsAdvert: AnalyticsAdvert,
    ) : ButtonUIItem()

    data class VasButtonUIItem(
        val advert: ListingAdvert
    ) : ButtonUIItem()
}
