package by.zalrezo.adview

import android.content.Context
import android.content.Intent
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.mediator.api.AdvertViewFeatureApi

class AdvertViewFeatureImpl : AdvertViewFeatureApi {

    /**
     * The advert id is passed to the activity as a string; the plain variant keeps the activity's
     * default flags.
     */
    override fun createAdvertIntent(context: Context, adId: Long): Intent {
        return AdViewActivity.getIntent(context, adId.toString())
    }

    override fun createAdvertIntentHidingShare(
        context: Context,
        adId: Long,
        hideShareButtonAndFindOnZalrezo: Boolean
    ): Intent {
        return AdViewActivity.getIntent(
            context,
            adId.toString(),
            hideShareButtonAndFindOnZalrezo = hideShareButtonAndFindOnZalrezo
        )
    }

    /**
     * Only the Find on Zalrezo flag is forced on here; share visibility keeps its default.
     */
    override fun createAdvertIntentShowingFindOnZalrezo(context: Context, adId: Long): Intent {
        return AdViewActivity.getIntent(
            context,
            adId.toString(),
            showFindOnZalrezo = true
        )
    }

    /**
     * Booking uses a separate activity entry point so the price travels with the id.
     */
    override fun createBookingIntent(
        context: Context,
        adId: Long,
        bookingPrice: AdvertViewFeatureApi.BookingPrice
    ): Intent {
        return AdViewActivity.getBookingIntent(context, adId.toString(), bookingPrice)
    }
}
