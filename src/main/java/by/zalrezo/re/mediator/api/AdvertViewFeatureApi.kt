/*
 * Builds Intents that show one advert, looked up by adId or, in the MC variant, by listId.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface AdvertViewFeatureApi {
    fun showAdvertView(context: Context, adId: Long, isFavorite: Boolean): Intent
    fun showAdvertViewFromMC(context: Context, listId: Long, isFavorite: Boolean): Intent
}
