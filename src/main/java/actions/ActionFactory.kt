/*
 * Maps an action's type string to the handler that opens it, and decodes action JSON into
 * ActionData with one shared Moshi instance. A caller parses first, then passes the result to
 * createHandler. A null from either step means the action cannot be processed.
 */
package actions

import app.action.AdvertDetailAction
import app.action.feedback.FeedbackAction
import app.action2.TabNavigationAction
import action.advert.AdViewDeeplinkAction
import app.deeplink.OpenConversationAction
import app.deeplink.action.AccountAction
import app.deeplink.action.AccountIdAction
import app.deeplink.action.DialogDeepLinkAction
import app.deeplink.action.PromoSearchAction
import app.deeplink.action.SearchResultsAction
import app.binding.MyOrdersAction
import app.vas.action.VasAction
import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Moshi
import deeplink2.DeepLinkAction
import logging.ErrorLogger
import market.MarketAction
import app.deeplink.url.OpenUrlAction
import app.deeplink.account.EmailChangeAction
import app.deeplink.account.OpenResetPasswordAction

internal object ActionFactory {

    /**
     * Built once with no custom adapters or factories, then reused for every parse call.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    fun createHandler(actionData: ActionData): ActionHandler? {
        // Matching is on the exact type string. The two market strings share MarketAction, and any
        // unlisted type returns null, which ActionIntentResolver treats as unsupported.
        return when (actionData.type) {
            "open_app_in_market",
            "open_google_play" -> MarketAction(actionData)
            "reset_password" -> OpenResetPasswordAction(actionData)
            "open_filtered_listing" -> SearchResultsAction(actionData)
            "edit_ad" -> AdvertDetailAction(actionData)
            "feedback_input" -> FeedbackAction(actionData)
            "open_zalrezo_conversation" -> OpenConversationAction(actionData)
            "open_custom_shop" -> AccountIdAction(actionData)
            "open_custom_listing" -> PromoSearchAction(actionData)
            "open_user_ads" -> AccountAction(actionData)
            "open_ad" -> AdViewDeeplinkAction(actionData)
            "open_my_orders" -> MyOrdersAction(actionData)
            "open_listing_dialog" -> DialogDeepLinkAction(actionData)
            "open_screen" -> DeepLinkAction(actionData)
            "vas" -> VasAction(actionData)
            "open_url" -> OpenUrlAction(actionData)
            "verify_email_change" -> EmailChangeAction(actionData)
            "open_my_ads" -> TabNavigationAction(actionData)
            else -> null
        }
    }

    fun parseActionData(actionJson: String?): ActionData? {
        // Null input returns null without logging anything.
        if (actionJson == null) return null
        try {
            // Any exception from the adapter, such as malformed JSON, is logged and swallowed, so
            // the caller sees null; fromJson can also return null by itself.
            return moshi.adapter(ActionData::class.java).fromJson(actionJson)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return null
    }

}
