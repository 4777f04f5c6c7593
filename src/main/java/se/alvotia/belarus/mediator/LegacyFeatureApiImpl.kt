package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.mediator.FeatureProvider
import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.adview.banner.toAdvertInfo
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.mc.ZalrezoInboxFragment
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.mediator.LegacyFeatureApi
import by.zalrezo.re.mediator.api.MainFeatureApi
import by.zalrezo.re.sharedmodels.entity.limits.Type
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.splash.ui.SplashScreenActivity
import by.zalrezo.vas.ui.VasActivity
import by.zalrezo.vas.ui.wallet.WalletActivity

import chat.ConversationInfo

import se.alvotia.belarus.activities.AdditionalActivity
import se.alvotia.belarus.activities.ImageViewerActivity
import se.alvotia.belarus.activities.MapActivity
import se.alvotia.belarus.component.halva.HalvaComponent
import se.alvotia.belarus.enums.ModuleType
import se.alvotia.belarus.geo.address.FullAddress
import se.alvotia.belarus.utils.PreferencesUtils
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

/**
 * The older screens' entry points, answered with the program's present screens: the main screen's
 * tabs (MediatorZalrezo.main()), and the routers of the application's FeatureProvider.
 */
@Suppress("UNCHECKED_CAST")
class LegacyFeatureApiImpl : LegacyFeatureApi {

    /** The program's router, as the running application holds it. */
    private val features: FeatureProvider
        get() = ZalrezoApplication.instance!!.mediator

    override fun savedSearches(context: Context): Intent =
        MediatorZalrezo.main().favorites(context, MainFeatureApi.FavoritesTab.SEARCHES)

    override fun updateMcCount() {
        // The key must match the one used in the save below, or the count restarts from whatever
        // this key holds.
        val mcCount = PreferencesUtils.getIntegerFromSharedPreferences("notification_mc_count")
        // This reads the stored count and writes it back plus one. It is not atomic, so two calls
        // running at the same time can lose an increment.
        PreferencesUtils.saveObjectToSharedPreferences("notification_mc_count", mcCount + 1)
    }

    override fun splashScreen(context: Context): Intent =
        SplashScreenActivity.createIntent(context)

    override fun splashScreen(context: Context, actionJson: String): Intent =
        SplashScreenActivity.createIntentWithAction(context, actionJson)

    // The main screen's messages tab (the older MainActivity's inbox module is that tab today).
    override fun messagesScreen(context: Context): Intent = MediatorZalrezo.main().messages(context)

    override fun messagesFragment(): Fragment = ZalrezoInboxFragment.newInstance()

    override fun openListing(context: Context, query: String?): Intent =
        MediatorZalrezo.main().listing(context, query)

    // helpIntentFactory is the program's My Ads router (MyAdsIntentFactory -> MyAdsActivity).
    override fun openMyAds(context: Context): Intent = features.helpIntentFactory.createIntent(context)

    override fun openMyAdsTabbed(context: Context, tab: String?): Intent =
        if (tab == null) openMyAds(context) else features.helpIntentFactory.createTabIntent(context, tab)

    override fun openHelp(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(BackendUrls.SUPPORT_URL)
        }
    }

    override fun openRules(context: Context): Intent =
        WebViewActivity.openUrl(context, BackendUrls.RULES_URL)

    override fun openUploadImage(context: Context, position: Int, url: String): Intent {
        return Intent(context, ImageViewerActivity::class.java).apply {
            putExtra("key_image_url", url)
            putExtra("key_list_item_position", position)
        }
    }

    /**
     * Nothing is started when context is null, but the page view event is still logged.
     */
    override fun reportAd(context: Context?, link: String) {
        // The older report opened the support module with the ad's link. The program's complaint
        // screen needs the ad's id, which is not known here, so the support screen is opened.
        context?.startActivity(features.supportIntentProvider.createIntent(context))
        PulseAnalyticsAndroid.logPageViewEvent("ad-report")
    }

    override fun openHalvaPage(context: Context?, adId: Long?) {
        context?.let { HalvaComponent.openHalvaHelpPage(it, HalvaComponent.halvaGeneralUrl, adId) }
    }

    override fun openHalvaDescriptionPage(context: Context?) {
        context?.let { HalvaComponent.openHalvaHelpPage(it, HalvaComponent.halvaBuyerUrl) }
    }

    override fun onCalculateCreditClick(context: Context?, link: String) {
        context?.let {
            val intent = Intent(context, AdditionalActivity::class.java).apply {
                putExtra("key_module_type", ModuleType.CALCULATE_CREDIT as Parcelable)
                putExtra("key_description_url", link)
            }

            it.startActivity(intent)
        }
    }

    override fun openMap(context: Context?, coordinates: String?, address: String?) {
        // A null coordinate string gives an empty list. Each comma-separated part must parse as a
        // double, so "53.9,27.5" gives [53.9, 27.5], while any non-numeric part throws
        // NumberFormatException.
        val list = coordinates?.split(",")?.map { it.toDouble() } ?: listOf()
        val addressImpl = FullAddress(address, list, arrayListOf())

        val bundle = Bundle().apply {
            putSerializable("address", addressImpl)
            putBoolean("display_mode", true)
        }

        context ?: return
        val intent = Intent(context, MapActivity::class.java).apply {
            putExtras(bundle)
        }

        context?.startActivity(intent)
    }

    override fun favoritesScreen(context: Context): Intent =
        MediatorZalrezo.main().favorites(context, MainFeatureApi.FavoritesTab.ADS)

    override fun subscriptions(context: Context): Intent =
        MediatorZalrezo.main().favorites(context, MainFeatureApi.FavoritesTab.SUBSCRIPTIONS)

    // The user's page with all their adverts (the program's user profile navigator).
    override fun openAllUserAds(context: Context?, userId: Long, adId: Long) {
        context?.startActivity(features.userProfileNavigator.createProfileIntent(context, userId.toString()))
    }

    override fun verifyPhoneNumber(context: Context): Intent =
        features.phoneVerificationFeatureApi.createIntent(context)

    // The older messaging library's login and logout (ObjectLocator.provideInitializeMessaging().login(),
    // provideLogoutUseCase().logout(accountId)) are not called: nothing in the program creates that locator (the
    // older ProcessDependentInitializer that did stays out, README), and the program's messaging has no such hook.
    override fun login() {
        // The analytics login uses the account id stored in preferences, so that id must already be
        // saved when this is called.
        val accountId = PreferencesUtils.getAccountID()
        SPTAnalyticsUtils.setUserId(accountId)

        FirebaseAnalyticsAndroid.login(
            PreferencesUtils.getAccountID().toString(),
            AccountPreferencesAndroid.getAccount().email
        )
    }

    override fun logout() {
        FirebaseAnalyticsAndroid.logout()
        SPTAnalyticsUtils.setUserId(0L)
        PulseAnalyticsAndroid.setUserId(0L)
    }

    override fun <T> onActionItemClick(context: Context?, ad: T, actionId: String) {
        // Ads that are not AdvertAV are ignored, and nothing is opened.
        if (ad !is AdvertAV) return
        context ?: return

        val intent = when (actionId) {
            "edit" -> MediatorZalrezo.advertInsertion().advertEdit(context, ad.id, false)
            "deactivate" -> MediatorZalrezo.deactivation().deactivateAd(context, ad.toAdvertInfo())
            "highlight" -> vasIntent(context, VasType.HIGHLIGHT, ad.id)
            "ribbon" -> vasIntent(context, VasType.RIBBON, ad.id)
            "polepos" -> vasIntent(context, VasType.VIP, ad.id)
            "bump" -> vasIntent(context, VasType.BUMP, ad.id)
            // Any other id opens support, as the older module did.
            else -> features.supportIntentProvider.createIntent(context)
        }
        intent?.let { context.startActivity(it) }
    }

    override fun openVasPurchase(context: Context, vas: String, listId: String?): Intent {
        if (vas.equals(WALLET_REFILL, ignoreCase = true)) return openWalletRefill(context)
        // vas names a paid service ("bump", "highlight", "ribbon", "vip"...); "polepos" is the VIP.
        val vasType = if (vas.equals("polepos", ignoreCase = true)) VasType.VIP
        else VasType.values().firstOrNull { it.name.equals(vas, ignoreCase = true) || it.title == vas }
        return VasActivity.createIntent(
            context,
            listId?.toLongOrNull()?.let { longArrayOf(it) } ?: longArrayOf(),
            vasType
        )
    }

    override fun <T> onSendMessageClick(context: Context?, ad: T, profileImage: String) {
        // Ads that are not AdvertAV are ignored, and no conversation is opened.
        if (ad !is AdvertAV) return
        context ?: return
        context.startActivity(features.messagingFeature.createDataIntent(context, conversationInfo(ad, profileImage)))
        PulseAnalyticsAndroid.logPageViewEvent("ad-reply")
    }

    /**
     * The program's conversation screen opens with the message (as the advert screen does it);
     * a non-AdvertAV argument is reported through the callback.
     */
    override fun <T> sendMessageAndOpenChat(
        context: Context,
        ad: T,
        message: String,
        profileImage: String,
        callback: (Throwable) -> Unit
    ) {
        if (ad !is AdvertAV) callback(RuntimeException())
        else try {
            context.startActivity(
                features.messagingFeature.createMessageIntent(context, conversationInfo(ad, profileImage), message, false)
            )
        } catch (e: Exception) {
            callback(e)
        }
    }

    // The conversation's advert and seller, as AdViewVM builds them for the same screen.
    private fun conversationInfo(ad: AdvertAV, profileImage: String) = ConversationInfo(
        ad.id,
        ad.images.getOrNull(0)?.gallery,
        ad.subject.orEmpty(),
        ad.accountId,
        ad.accountParameters["name"]?.value.toString(),
        profileImage,
        ad.parentId,
        ad.categoryId,
        ad.analyticsData.mainPrice?.let { String.format("%.2f", it) },
        ad.rawPriceByn,
        ad.renumerationType
    )

    override fun chooseAddress(
        context: Context?,
        address: String?,
        coordinates: List<String>,
        addressTags: List<String>
    ): Intent {
        // The program's address picker (GeocoderMapActivity) returns the chosen place as
        // KEY_GEO_OBJECT, which AdvertInsertionFragment.applyAddressResult reads.
        return if (context == null) Intent() else features.mapNavigator.addressIntent(context, address)
    }

    /**
     * No screen of the program shows an ERIP code for a bundle (the older AdditionalActivity's
     * payment module is gone), so every type gets the empty intent the older code gave the others.
     */
    override fun processPaymentType(context: Context, type: Type, bundle: Bundle): Intent = Intent()

    override fun openWalletRefill(context: Context): Intent =
        WalletActivity.createIntent(context, isRefill = true)

    override fun provideLegacyWalletBalance(): Long {
        val walletBalans = PreferencesUtils.getWalletBalans()
        // A missing stored balance is reported as 0.
        return walletBalans?.toLong() ?: 0L
    }

    private fun vasIntent(context: Context, vasType: VasType, adId: Long): Intent =
        VasActivity.createIntent(context, longArrayOf(adId), vasType)

    companion object {
        private const val WALLET_REFILL = "wallet_refill"
    }
}
