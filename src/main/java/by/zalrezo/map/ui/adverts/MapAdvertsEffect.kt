/*
 * Defines one-shot effects for the map adverts screen as a sealed subtype of BasePaymentResult.
 * Each variant carries what its receiver needs, such as advert ids, phone data or booking flags.
 */
package by.zalrezo.map.ui.adverts

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import mvi.BasePaymentResult

sealed class MapAdvertsEffect : BasePaymentResult() {
    data class ShowVasBottomSheet(val advertId: Long, val hasBooking: Boolean) : MapAdvertsEffect()
    /**
     * Both fields are nullable, so a dialog can arrive with neither a message nor an error.
     */
    data class ShowFavoritesErrorDialog(val message: String?, val error: Throwable?) : MapAdvertsEffect()
    data class BookingClicked(val advertId: Long) : MapAdvertsEffect()
    data class CallButtonClicked(
        val advertId: Long,
        val phoneAnalyticsData: PhoneFeatureApi.AnalyticsData,
        val phoneUserData: PhoneFeatureApi.UserData
    ) : MapAdvertsEffect()

    data class OpenAdvert(val analyticsAdvert: AnalyticsAdvert, val bookingPrice: AdvertViewFeatureApi.BookingPrice?) :
        MapAdvertsEffect()
}
