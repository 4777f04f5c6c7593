/*
 * Builds the intent that opens an advert screen from an action payload. The ad id and the promo
 * flag are read from the action's params only on first access and then cached. createIntent
 * returns null when no usable id is found, otherwise it calls openAdvert and picks the promo or
 * regular intent; open starts that intent or does nothing.
 */
package action.advert

import android.content.Context
import android.content.Intent

import actions.ActionHandler
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData
import javax.inject.Inject

class AdViewDeeplinkAction(actionData: ActionData) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    private val adIdLazy = lazy { actionData.extractAdId() }
    private val promoLazy = lazy { actionData.isPromoModal() }

    val adId: Long? by adIdLazy
    val isPromo: Boolean by promoLazy

    override fun open(context: Context) {
        // A null intent returns early, so a payload without a valid id starts nothing.
        context.startActivity(createIntent(context) ?: return)
    }

    override fun createIntent(context: Context): Intent? {
        if (adId == null) {
            return null
        } else {
            createFeature(context).openAdvert(this)

            return if (isPromo) {
                mediator.advertViewFeatureApi.createPromoAdvertIntent(
                    context,
                    adId ?: -1L,
                )
            } else {
                mediator.advertViewFeatureApi.createAdvertIntent(
                    context,
                    adId ?: -1L,
                )
            }
        }
    }

    companion object {
        fun ActionData.extractAdId(): Long? {
            return try {
                // A non-numeric value such as "12a" makes toLong throw, which is caught and turned
                // into null.
                this.params["ad_id"]?.toString()?.toLong()
            } catch (ex: Exception) {
                null
            }
        }

        fun ActionData.isPromoModal(): Boolean {
            return try {
                // Only the exact text "promo" selects the promo intent; a missing or different
                // value gives false.
                this.params["modal"]?.toString() == "promo"
            } catch (ex: Exception) {
                false
            }
        }
    }
}
