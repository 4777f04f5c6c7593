/*
 * Turns a deep-link action into an Intent for the screen named by its "screen" parameter, and can
 * start that screen. createIntent first calls createFeature(context).openScreen(this), then
 * matches the lowercased screen key against the companion constants. Most branches build their
 * Intent through navigators on the lateinit mediator, while the card and sign-up branches name
 * their activities directly. A missing, non-string or unknown key falls through to the main
 * screen. open is createIntent followed by startActivity, so both paths share the same routing.
 */
package deeplink2

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.sharedmodels.entity.ActionData
import java.util.Locale
import app.mediator.FeatureProvider
import by.zalrezo.card.ui.ZalrezoCardActivity
import by.zalrezo.auth.ui.auth.AuthActivity

class DeepLinkAction(actionData: ActionData) : ActionHandler(actionData) {

    /**
     * Must be set before any branch that reads it runs, because reading a lateinit property that
     * was never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        context.startActivity(createIntent(context))
    }

    /**
     * The openScreen call has to stay ahead of the when, because every branch except ZALREZO_CARD
     * and SIGN_UP reads mediator. For example, a screen value of "Inbox" lowercases to "inbox" and
     * yields the inbox Intent, while an Int value fails the as? String cast and gives the main
     * screen.
     */
    override fun createIntent(context: Context): Intent {
        // Injects the mediator into this action
        createFeature(context).openScreen(this)
        return when ((actionData.params[SCREEN] as? String)?.lowercase(Locale.getDefault())) {
            ZALREZO_CARD -> {
                Intent(context, ZalrezoCardActivity::class.java)
            }

            // Both spellings open the same tab, passed as the key "ADS".
            FAVOURITE_ADS, FAVOURITE_ADS_ALTER -> {
                mediator.tabNavigator.createIntent(context, "ADS")
            }

            FAVOURITE_SELLERS -> {
                mediator.tabNavigator.createIntent(context, "SELLERS")
            }

            SAVED_SEARCHES -> {
                mediator.tabNavigator.createIntent(context, "SEARCHES")
            }

            ADS_HISTORY -> {
                mediator.tabNavigator.createIntent(context, "ADSHISTORY")
            }

            ADVERT_INSERTION -> {
                mediator.adInsertionNavigator.advertInsertion(context, true)
            }

            MY_ADS -> {
                mediator.mediatorApi.myAds(context)
            }

            MY_ORDERS -> {
                mediator.myOrdersNavigator.myOrders(context, true)
            }

            CHANGE_PASSWORD -> {
                mediator.activationNavigator.createHelpIntent(context)
            }

            BALANCE -> {
                mediator.paymentCardNavigator.createIntent(context)
            }

            // Gives the same payment-card Intent as BALANCE.
            CARDS -> {
                mediator.paymentCardNavigator.createIntent(context)
            }

            TOP_UP_WALLET -> {
                mediator.vasNavigator.wallet(context)
            }

            GENERAL_INFO -> {
                mediator.personalDataNavigator.personalDataSettings(context)
            }

            // tab must equal "selfEmployed" exactly, with matching case, to pass index 1. A
            // missing tab becomes the string "null" through toString, so it gives 0.
            PERSONAL_INFO -> {
                mediator.personalDataNavigator.personalDataSettings(
                    context,
                    if (actionData.params["tab"].toString()
                            .equals("selfEmployed")
                    ) 1 else 0
                )
            }

            CONTACT_INFO -> {
                mediator.personalDataNavigator.createHelpIntent(context)
            }

            APP_SETTINGS -> {
                mediator.personalDataNavigator.createDeleteIntent(context)
            }

            SIGN_IN -> {
                mediator.activationNavigator.createLoginIntent(context)
            }

            SIGN_UP -> {
                AuthActivity.createRegistrationIntent(context)
            }

            PAYMENT_INFO -> {
                mediator.personalDataNavigator.createConsentIntent(context)
            }

            REQUISITES -> {
                mediator.personalDataNavigator.createExportIntent(context)
            }

            SECURITY -> {
                mediator.securityNavigator.security(context, true)
            }

            ACCOUNT_SETTINGS -> {
                mediator.personalDataNavigator.createRefreshIntent(context)
            }

            // Gives the same Intent as ACCOUNT_SETTINGS.
            SETTINGS -> {
                mediator.personalDataNavigator.createRefreshIntent(context)
            }

            INBOX -> {
                mediator.messagingFeature.createInboxIntent(context)
            }

            NOTIFICATION_CENTER -> {
                mediator.settingsNavigator.createNewsIntent(context)
            }

            // channelId is turned into text and parsed as a Double before being truncated to Long.
            // So "42", "42.0" or a Double 42.0 all give 42, and "3.9" gives 3. A missing or
            // non-numeric value passes null.
            NOTIFICATION_SETTINGS -> {
                mediator.registrationNavigator.settings(
                    context,
                    actionData.params[CHANNEL]
                        .toString()
                        .toDoubleOrNull()
                        ?.toLong()
                )
            }

            // Only a tab equal to "sent" selects sent reviews; any other value, or no tab at all,
            // shows received ones.
            FEEDBACKS -> {
                mediator.ratingsFeatureApi.feedbacksListingMyReviews(
                    context,
                    RatingsFeatureApi.ListingSource.DEEPLINK,
                    if (actionData.params["tab"].toString()
                            .equals("sent")
                    ) RatingsFeatureApi.RatingsTab.ReviewDirection.SentTab else RatingsFeatureApi.RatingsTab.ReviewDirection.ReceivedTab
                )
            }

            ZALREZO_PAY -> {
                mediator.contextIntentFactory.createIntent(context)
            }

            else -> {
                // Reached for unknown keys, and for the null key that comes from a missing or
                // non-string screen parameter.
                mediator.mediatorApi.mainScreen(context)
            }
        }
    }

    /**
     * These values are compared with the lowercased screen parameter, so each one must itself be
     * lowercase to ever match.
     */
    companion object {
        private const val SCREEN = "screen"
        private const val CHANNEL = "channelId"

        private const val ZALREZO_PAY = "zalrezo_payment"
        private const val ZALREZO_CARD = "zalrezo_card"
        private const val FAVOURITE_ADS = "favorite_ads"
        private const val FAVOURITE_ADS_ALTER = "favorites"
        private const val FAVOURITE_SELLERS = "saved_sellers"
        private const val SAVED_SEARCHES = "saved_searches"
        private const val ADS_HISTORY = "ads_history"
        private const val ADVERT_INSERTION = "advert_insertion"
        private const val MY_ADS = "my_ads"
        private const val MY_ORDERS = "my_orders"
        private const val CHANGE_PASSWORD = "change_password"
        private const val BALANCE = "payment_info"
        private const val CARDS = "cards"
        private const val TOP_UP_WALLET = "wallet_refill"
        private const val GENERAL_INFO = "general_info"
        private const val PERSONAL_INFO = "personal_info"
        private const val CONTACT_INFO = "contact_info"
        private const val APP_SETTINGS = "app_settings"
        private const val SIGN_IN = "signin"
        private const val SIGN_UP = "signup"
        private const val PAYMENT_INFO = "payment_shipping"
        private const val REQUISITES = "requisites"
        private const val SECURITY = "security"
        private const val ACCOUNT_SETTINGS = "account_settings"
        private const val INBOX = "inbox"
        private const val SETTINGS = "settings"
        private const val NOTIFICATION_SETTINGS = "notification_settings"
        private const val NOTIFICATION_CENTER = "notification_center"
        private const val FEEDBACKS = "feedbacks"
    }
}
