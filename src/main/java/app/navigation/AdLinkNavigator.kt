/*
 * Builds an Intent from an advert link together with its numeric id and a booking flag.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface AdLinkNavigator {
    fun createIntent(
        context: Context,
        adLink: String,
        adId: Long,
        isBooking: Boolean
    ): Intent
}
