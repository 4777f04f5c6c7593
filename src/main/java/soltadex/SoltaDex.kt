package soltadex

import analytics8.AdvertAnalyticsData
import mvi.ViewAction
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert

/**
 * Actions sent from advert list items; SoltaDexViewModel.onAction routes each subtype to its
 * handler.
 */
sealed class SoltaDex : ViewAction() {
    data class OnAdvertClicked(val analyticsAdvert: AnalyticsAdvert) : SoltaDex()

    /**
     * The view model takes only advertId and isHasBooking from this advert.
     */
    data class VasButtonClicked(val advert: ListingAdvert) : SoltaDex()
    /**
     * SoltaDexViewModel.onAction has no branch for this action, so it reaches the empty else
     * case there.
     */
    data class InBasketButtonClicked(val advert: ListingAdvert) : SoltaDex()
    data class AddToBucketButtonClicked(val analyticsAdvert: AnalyticsAdvert) : SoltaDex()

    data class OnFavoriteClicked(
        val isFavorite: Boolean,
        val analyticsData: AdvertAnalyticsData,
    ) : SoltaDex()

    data class CallButtonClicked(
        val advert: ListingAdvert,
        val analyticsData: AdvertAnalyticsData,
    ) : SoltaDex()
    data class OnBookingButtonClicked(
        val advertId: Long,
        val analyticsAdvert: AnalyticsAdvert,
    ) : SoltaDex()
}
