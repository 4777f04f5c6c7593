/*
 * Implements the ad-view feature API by turning each request into an Intent from AdViewActivity's
 * factory methods. Every method converts the Long ad id to its decimal string before passing it
 * on. The variants differ only in which optional flags, share/find visibility or promo sheet, or
 * which booking price they forward.
 */
package by.zalrezo.adview

import android.content.Context
import android.content.Intent
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.mediator.api.AdvertViewFeatureApi

class AdvertViewFeatureImpl : AdvertViewFeatureApi {

    override fun createAdvertIntent(context: Context, adId: Long): Intent {
        return AdViewActivity.createIntent(context, adId.toString())
    }

    override fun createAdvertIntentWithShareOption(
        context: Context,
        adId: Long,
        hideShareButtonAndFindOnZalrezo: Boolean
    ): Intent {
        // The caller's flag is passed by name, so any other optional parameters of createIntent
        // keep their defaults.
        return AdViewActivity.createIntent(
            context,
            adId.toString(),
            hideShareButtonAndFindOnZalrezo = hideShareButtonAndFindOnZalrezo
        )
    }

    /**
     * Only the Find on Zalrezo flag is forced on here; share visibility keeps its default.
     */
    override fun createAdvertFindIntent(context: Context, adId: Long): Intent {
        return AdViewActivity.createIntent(
            context,
            adId.toString(),
            hideShareButtonAndFindOnZalrezo = false
        )
    }

    override fun createBookingAdvertIntent(
        context: Context,
        adId: Long,
        bookingPrice: AdvertViewFeatureApi.BookingPrice
    ): Intent {
        // Booking goes through a separate factory that also receives the booking price.
        return AdViewActivity.createBookingIntent(context, adId.toString(), bookingPrice)
    }

    override fun createPromoAdvertIntent(context: Context, adId: Long): Intent {
        // Only the promo sheet flag is set; everything else stays at its default.
        return AdViewActivity.createIntent(context, adId.toString(), showPromoSheet = true)
    }
}
