/*
 * Maps a screen name from the action's parameters to an intent for that screen, asking the
 * mediator's feature entry points for it. Several screens have two routes, picked by the
 * bottom-menu toggle: the main feature when it is enabled, otherwise the legacy one. execute
 * starts an activity only when intent returns one.
 */
package by.zalrezo.actions.screen

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenScreenAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    intent(context)?.let { context.startActivity(it) }
  }

  override fun intent(context: Context): Intent? {
    // Injection has to come before the when below, since every branch reads the lateinit mediator.
    getActionsFeatureComponent(context).inject(this)
    // Lowercasing lets "Saved_Sellers" match "saved_sellers" (FAVORITES_SUBSCRIPTIONS); a missing,
    // non-string or unknown name falls through to the legacy splash screen.
    return when ((actionData.params[KEY_SCREEN] as? String)?.lowercase()) {
      SCREEN_MY_ORDERS -> mediator.delivery().myOrders(context, true)
      SCREEN_ADVERT_INSERTION -> mediator.advertInsertion().advertInsertion(context)
      // With the toggle on, favorites, saved sellers and saved searches all open main().favorites,
      // told apart only by the string argument "ADS", "SELLERS" or "SEARCHES".
      SCREEN_FAVORITES -> if (FeatureToggles.BOTTOM_MENU.isEnabled) mediator.main().favorites(context, "ADS") else mediator.legacyFeatureApi().favoritesScreen(context)
      INBOX -> if (FeatureToggles.BOTTOM_MENU.isEnabled) mediator.main().messages(context) else mediator.legacyFeatureApi().messagesScreen(context)
      FAVORITES_SUBSCRIPTIONS -> if (FeatureToggles.BOTTOM_MENU.isEnabled) mediator.main().favorites(context, "SELLERS") else mediator.legacyFeatureApi().subscriptions(context)
      CHANGE_PASSWORD -> mediator.authorization().changePassword(context)
      SIGNUP -> mediator.authorization().register(context)
      SAVED_SEARCHES -> if (FeatureToggles.BOTTOM_MENU.isEnabled) mediator.main().favorites(context, "SEARCHES") else mediator.legacyFeatureApi().savedSearches(context)
      SAFE_DEAL -> mediator.lanvoMex().intent(context)
      WALLET_REFILL -> mediator.legacyFeatureApi().openWalletRefill(context)
      MY_ADS -> mediator.legacyFeatureApi().openMyAds(context)
      MY_CARDS -> mediator.myCards().myCards(context)
      SETTINGS -> mediator.settings().intent(context)
      else -> mediator.legacyFeatureApi().splashScreen(context)
    }
  }

  private companion object {
    /**
     * Every value is lowercase so it can match the lowercased input; a value containing a capital
     * letter could never be matched.
     */
    private const val KEY_SCREEN = "screen"
    private const val SCREEN_MY_ORDERS = "my_orders"
    private const val SCREEN_ADVERT_INSERTION = "advert_insertion"
    private const val SIGNUP = "signup"
    private const val MY_CARDS = "my_cards"
    private const val SCREEN_FAVORITES = "favorites"
    private const val INBOX = "inbox"
    private const val FAVORITES_SUBSCRIPTIONS = "saved_sellers"
    private const val CHANGE_PASSWORD = "change_password"
    private const val SAVED_SEARCHES = "saved_searches"
    private const val SAFE_DEAL = "safe_deal"
    private const val WALLET_REFILL = "wallet_refill"
    private const val MY_ADS = "my_ads"
    private const val SETTINGS = "settings"
  }
}
