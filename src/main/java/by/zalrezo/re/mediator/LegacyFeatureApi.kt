/*
 * Gathers older screens and actions into one contract that is reached through
 * Mediator.legacyFeatureApi(). Most members build an Intent from a Context and leave starting it
 * to the caller. The rest return Unit, often with a nullable Context, so any navigation they cause
 * happens inside the implementation. messagesFragment returns a Fragment for a host to embed, and
 * provideLegacyWalletBalance is the only member that returns a plain value.
 */
package by.zalrezo.re.mediator

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import by.zalrezo.re.sharedmodels.entity.limits.Type

interface LegacyFeatureApi {

    /**
     * Auth
     */
    fun login()
    /**
     * login and logout take no Context and return Unit, so unlike the Intent builders below, the
     * caller gets nothing to launch or observe.
     */
    fun logout()

    /**
     * Splash screen
     */
    fun splashScreen(context: Context): Intent
    fun splashScreen(context: Context, actionJson: String): Intent

    /**
     * Deactivation
     */
    fun verifyPhoneNumber(context: Context): Intent

    /**
     * Report ad
     */
    fun reportAd(context: Context?, link: String)

    /**
     * Rules
     */
    fun openRules(context: Context): Intent

    /**
     * Advert Management
     */
    fun openUploadImage(context: Context, position: Int, url: String): Intent
    fun onCalculateCreditClick(context: Context?, link: String)

    fun openWalletRefill(context: Context): Intent
    /**
     * The return type is a primitive Long, so the contract leaves no room for a null or missing
     * balance.
     */
    fun provideLegacyWalletBalance(): Long

    /**
     * Help screen
     */
    fun openHelp(context: Context): Intent

    /**
     * Vas
     */
    fun openVasPurchase(context: Context, vas: String, listId: String?): Intent
    fun updateMcCount()

    /**
     * Halva
     */
    fun openHalvaDescriptionPage(context: Context?)
    fun openHalvaPage(context: Context?, adId: Long?)

    /**
     * User ads
     */
    fun openAllUserAds(context: Context?, userId: Long, adId: Long)
    fun openMyAds(context: Context): Intent
    fun openMyAdsTabbed(context: Context, tab: String?): Intent

    /**
     * Actions
     */
    fun <T> onActionItemClick(context: Context?, ad: T, actionId: String)

    /**
     * Listing
     */
    fun openListing(context: Context, query: String?): Intent

    /**
     * Location
     */
    fun chooseAddress(
        context: Context?,
        address: String?,
        coordinates: List<String>,
        addressTags: List<String>
    ): Intent


    /**
     * Map
     */
    fun openMap(context: Context?, coordinates: String?, address: String?)

    /**
     * Messenger
     */
    fun <T> sendMessageAndOpenChat(
        context: Context,
        ad: T,
        message: String,
        profileImage: String,
        callback: (Throwable) -> Unit
    )

    /**
     * As with onActionItemClick and sendMessageAndOpenChat, T has no bound, so the compiler
     * accepts any ad value here, nullable ones included; only the implementation can reject an
     * unexpected type.
     */
    fun <T> onSendMessageClick(
        context: Context?,
        ad: T,
        profileImage: String
    )

    fun messagesScreen(context: Context): Intent

    fun messagesFragment(): Fragment

    /**
     * Saved Searches
     */
    fun savedSearches(context: Context): Intent

    /**
     * Subscriptions
     */
    fun subscriptions(context: Context): Intent

    /**
     * Favorites
     */
    fun favoritesScreen(context: Context): Intent

    fun processPaymentType(
        context: Context,
        type: Type,
        bundle: Bundle
    ): Intent
}
