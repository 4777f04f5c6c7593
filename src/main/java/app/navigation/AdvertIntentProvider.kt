/*
 * Builds an Intent for an advert, and the advert id may be null.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface AdvertIntentProvider {
    fun createIntent(context: Context, adId: Long?): Intent
}
