/*
 * Declares intent factories that open an advert screen in several modes, each keyed by an advert
 * id and built from a Context. The booking variant also carries a price object.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface AdvertViewFeatureApi {

    fun createAdvertIntent(context: Context, adId: Long): Intent
    fun createAdvertIntentWithShareOption(context: Context, adId: Long, hideShareButtonAndFindOnZalrezo: Boolean): Intent
    fun createAdvertFindIntent(context: Context, adId: Long): Intent
    fun createPromoAdvertIntent(context: Context, adId: Long): Intent
    fun createBookingAdvertIntent(context: Context, adId: Long, bookingPrice: BookingPrice): Intent

    /**
     * Parcelable so it can travel inside an Intent. Price and period are plain strings, and
     * comFromOtherListing is false unless given.
     */
    @Parcelize
    data class BookingPrice(
        val price: String,
        val period: String,
        val comFromOtherListing: Boolean = false,
    ) : Parcelable
}
