/*
 * Base view model for screens whose list items send SoltaDex actions. processAction unpacks each
 * handled subtype and passes its fields to an open hook, and each hook does nothing unless a
 * subclass overrides it. InBasketButtonClicked, and any ViewAction not handled here, falls to the
 * empty else branch and is ignored.
 */
package soltadex

import analytics8.AdvertAnalyticsData
import mvi.BasePaymentResult
import mvi.ViewAction
import mvi.ViewState
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel

abstract class SoltaDexViewModel<S : ViewState, E : BasePaymentResult> : BaseComposeViewModel<S, ViewAction, E>() {
    open fun onVasButtonClicked(advertId: Long, hasBooking: Boolean) {}

    open fun onFavoriteClicked(isFavorite: Boolean, advertAnalyticsData: AdvertAnalyticsData) {}

    open fun onAdvertClicked(analyticsAdvert: AnalyticsAdvert) {}

    open fun onAddToBucketClicked(analyticsAdvert: AnalyticsAdvert) {
    }

    open fun onCallButtonClicked(advert: ListingAdvert, advertAnalyticsData: AdvertAnalyticsData) {
    }

    open fun onBookingButtonClicked(advertId: Long, analyticsAdvert: AnalyticsAdvert) {
    }

    override suspend fun processAction(action: ViewAction) {
        // VasButtonClicked hands over only the advert's advertId and hasBooking, not the
        // ListingAdvert itself.
        when (action) {
            is SoltaDex.OnAdvertClicked -> onAdvertClicked(action.analyticsAdvert)

            is SoltaDex.AddToBucketButtonClicked -> onAddToBucketClicked(action.analyticsAdvert)
            is SoltaDex.OnFavoriteClicked -> onFavoriteClicked(
                action.isFavorite,
                action.analyticsData
            )

            is SoltaDex.CallButtonClicked -> onCallButtonClicked(
                action.advert,
                action.analyticsData
            )

            is SoltaDex.OnBookingButtonClicked -> onBookingButtonClicked(
                action.advertId,
                action.analyticsAdvert
            )

            is SoltaDex.VasButtonClicked -> onVasButtonClicked(
                action.advert.advertId,
                action.advert.hasBooking
            )

            else -> {}
        }
    }
}
