/*
 * Builds the intent that opens AdViewActivity for an advert, passing the numeric identifier as a
 * decimal string; both methods send their ID through the same adId argument.
 */
package by.zalrezo.adview

import android.content.Context
import android.content.Intent

import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.re.mediator.api.AdvertViewFeatureApi

class AdvertViewFeatureApiImpl : AdvertViewFeatureApi {

    override fun showAdvertView(context: Context, adId: Long, isFavorite: Boolean): Intent =
        AdViewActivity.createIntent(context = context, adId = adId.toString())

    override fun showAdvertViewFromMC(context: Context, listId: Long, isFavorite: Boolean): Intent =
        AdViewActivity.createIntent(context = context, adId = listId.toString())
}
