/*
 * Maps an ActionData to a concrete Action by its type string, and turns JSON text into an
 * ActionData. getAction builds a new Action on every call and caches nothing, so a caller that
 * first checks support and then executes creates two instances. parseAction decodes with one
 * shared Moshi instance and turns any failure into a logged null.
 */
package by.zalrezo.actions

import by.zalrezo.actions.Action.Type.EDIT_ADVERT
import by.zalrezo.actions.Action.Type.OPEN_ADVERT
import by.zalrezo.actions.Action.Type.OPEN_APP_IN_MARKET
import by.zalrezo.actions.Action.Type.OPEN_CUSTOM_LISTING
import by.zalrezo.actions.Action.Type.OPEN_FILTERED_LISTING
import by.zalrezo.actions.Action.Type.OPEN_GOOGLE_PLAY
import by.zalrezo.actions.Action.Type.OPEN_MY_ADS
import by.zalrezo.actions.Action.Type.OPEN_MY_ORDERS
import by.zalrezo.actions.Action.Type.OPEN_SCREEN
import by.zalrezo.actions.Action.Type.OPEN_URL
import by.zalrezo.actions.Action.Type.OPEN_USER_ADS
import by.zalrezo.actions.Action.Type.RESET_PASSWORD
import by.zalrezo.actions.Action.Type.VAS
import by.zalrezo.actions.solranor.AdvertEditAction
import by.zalrezo.actions.adview.OpenSoltaDex
import by.zalrezo.actions.listing.OpenCustomListingAction
import by.zalrezo.actions.listing.OpenFilteredListingAction
import by.zalrezo.actions.listing.UserAdvertsAction
import by.zalrezo.actions.myads.OpenMyAdsAction
import by.zalrezo.actions.myorders.OpenMyOrdersAction
import by.zalrezo.actions.other.OpenAppMarketAction
import by.zalrezo.actions.screen.OpenScreenAction
import by.zalrezo.actions.url.OpenUrlAction
import by.zalrezo.actions.user.OpenResetPasswordAction
import by.zalrezo.actions.vas.VasAction
import by.zalrezo.sharedmodels.entity.ActionData

import com.squareup.moshi.Moshi

import timber.log.Timber

object ActionsFactory {

    /**
     * Built once with no custom adapters or factories, and shared by every parseAction call.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * The match is case-sensitive. A null or unknown type returns null. For example,
     * "open_google_play" and "open_app_in_market" both produce an OpenAppMarketAction.
     */
    fun getAction(actionData: ActionData): Action? {
        return when (actionData.type) {
            OPEN_CUSTOM_LISTING -> OpenCustomListingAction(actionData)

            OPEN_FILTERED_LISTING -> OpenFilteredListingAction(actionData)

            OPEN_SCREEN -> OpenScreenAction(actionData)

            EDIT_ADVERT -> AdvertEditAction(actionData)

            RESET_PASSWORD -> OpenResetPasswordAction(actionData)

            OPEN_ADVERT -> OpenSoltaDex(actionData)

            OPEN_APP_IN_MARKET -> OpenAppMarketAction(actionData)

            OPEN_USER_ADS -> UserAdvertsAction(actionData)

            OPEN_URL -> OpenUrlAction(actionData)

            VAS -> VasAction(actionData)

            OPEN_MY_ADS -> OpenMyAdsAction(actionData)

            OPEN_MY_ORDERS -> OpenMyOrdersAction(actionData)

            OPEN_GOOGLE_PLAY -> OpenAppMarketAction(actionData)

            else -> null    // do nothing
        }
    }

    fun parseAction(actionJson: String?): ActionData? {
        // Null input returns null without touching Moshi.
        actionJson ?: return null
        return try {
            val actionJsonAdapter = moshi.adapter(
                ActionData::class.java
            )

            // Malformed JSON throws and is caught below. The JSON literal null can also come back
            // as null here.
            actionJsonAdapter.fromJson(actionJson)
        } catch (e: Exception) {
            // After logging, the result is null, so callers cannot tell bad JSON apart from
            // missing input.
            Timber.e(e)
            return null
        }
    }
}
