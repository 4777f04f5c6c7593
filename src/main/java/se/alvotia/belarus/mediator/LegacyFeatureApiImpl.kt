package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.fragment.app.Fragment

import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.adview.banner.toAdvertInfo
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.vas.limits.ui.payment.card.PaymentData
import by.zalrezo.mc.ZalrezoInboxFragment
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.mediator.LegacyFeatureApi
import by.zalrezo.re.sharedmodels.entity.limits.Type
import by.zalrezo.search.backend.entity.Parameter

import com.oblera.domain.messaging.model.CreateConversationData
import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.MessagingUI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt

import se.alvotia.belarus.R
import se.alvotia.belarus.activities.AdditionalActivity
import se.alvotia.belarus.activities.ImageViewerActivity
import by.zalrezo.main.ui.MainActivity
import se.alvotia.belarus.activities.MapActivity
import se.alvotia.belarus.activities.SplashScreenActivity
import se.alvotia.belarus.component.halva.HalvaComponent
import se.alvotia.belarus.enums.ModuleType
import se.alvotia.belarus.geo.address.FullAddress
import se.alvotia.belarus.messaging.ObjectLocator
import se.alvotia.belarus.models.entity.AdE
import se.alvotia.belarus.models.enums.AdType
import se.alvotia.belarus.models.enums.PaymentType
import se.alvotia.belarus.models.other.DataForDeleteOrEdit
import se.alvotia.belarus.models.to.PaymentDataTO
import se.alvotia.belarus.signup.VerificationActivity
import se.alvotia.belarus.utils.PreferencesUtils
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

@Suppress("UNCHECKED_CAST")
class LegacyFeatureApiImpl : LegacyFeatureApi {

    override fun savedSearches(context: Context): Intent =
        MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.SAVED_SEARCHES as Parcelable)
        }

    override fun updateMcCount() {
        // The key must match the one used in the save below, or the count restarts from whatever
        // this key holds.
        val mcCount = PreferencesUtils.getIntegerFromSharedPreferences("notification_mc_count")
        // This reads the stored count and writes it back plus one. It is not atomic, so two calls
        // running at the same time can lose an increment.
        PreferencesUtils.saveObjectToSharedPreferences("notification_mc_count", mcCount + 1)
    }

    override fun splashScreen(context: Context): Intent =
        Intent(context, SplashScreenActivity::class.java)

    override fun splashScreen(context: Context, actionJson: String): Intent {
        return splashScreen(context)
            .apply {
                putExtra("action_data", actionJson)
            }
    }

    override fun messagesScreen(context: Context): Intent {
       // With the bottom menu toggle on, messages open through the main mediator. With it off,
       // MainActivity opens on the inbox module.
       return if (FeatureToggles.BOTTOM_MENU.isEnabled) {
            MediatorZalrezo.main().messages(context)
        } else {
           MainActivity.intent(context).apply {
               putExtra("key_module_type", ModuleType.MESSAGES_INBOX as Parcelable)
           }
       }
    }

    override fun messagesFragment(): Fragment = ZalrezoInboxFragment.newInstance()

    override fun openListing(context: Context, query: String?): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.ADS_LIST as Parcelable)
            putExtra("KEY_QUERY", query)
        }
    }

    override fun openMyAds(context: Context): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.MY_ADS_TABS as Parcelable)
        }
    }

    override fun openMyAdsTabbed(context: Context, tab: String?): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.MY_ADS_TABS as Parcelable)
            putExtra("tab", tab)
        }
    }

    override fun openHelp(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(BackendUrls.SUPPORT_URL)
        }
    }

    override fun openRules(context: Context): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.RULES as Parcelable)
        }
    }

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
        val bundle = Bundle().apply {
            putInt("extra_page_title", R.string.ad_report_title)
            // With a null context, the header title is stored as null.
            putSerializable("extra_header_title", context?.getString(R.string.ad_report_header))
            putBoolean("extra_is_rating", false)
            putBoolean("extra_report_ad", true)
            putString("extra_link", link)
        }

        val intent = Intent(context, AdditionalActivity::class.java).apply {
            putExtra("key_module_type", ModuleType.SUPPORT as Parcelable)
            putExtras(bundle)
        }

        context?.startActivity(intent)
        SPTAnalyticsUtils.logPageViewEvent("ad-report")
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

        val intent = Intent(context, MapActivity::class.java).apply {
            putExtras(bundle)
        }

        context?.startActivity(intent)
    }

    override fun favoritesScreen(context: Context): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.FAVORITES as Parcelable)
        }
    }

    override fun subscriptions(context: Context): Intent {
        return MainActivity.intent(context).apply {
            putExtra("key_module_type", ModuleType.FAVORITES_SUBSCRIPTIONS as Parcelable)
        }
    }

    override fun openAllUserAds(context: Context?, userId: Long, adId: Long) {
        val bundle = Bundle().apply {
            putLong("account_id", userId)
            putLong("ad_list_id", adId)
        }
        val allUserAdsIntent = Intent(context, AdditionalActivity::class.java).apply {
            putExtra("key_module_type", ModuleType.ALL_USER_ADS_LIST as Parcelable)
            putExtras(bundle)
        }

        context?.startActivity(allUserAdsIntent)
    }

    override fun verifyPhoneNumber(context: Context): Intent {
        return VerificationActivity.createVerificationIntent(context)
    }

    override fun login() {
        // The analytics and messaging login all use the account id stored in preferences, so that
        // id must already be saved when this is called.
        val accountId = PreferencesUtils.getAccountID()
        SPTAnalyticsUtils.setUserId(accountId)

        FirebaseAnalyticsAndroid.login(
            PreferencesUtils.getAccountID().toString(),
            AccountPreferencesAndroid.account.email
        )

        ObjectLocator.getInstance().provideInitializeMessaging().login()
    }

    override fun logout() {
        // The use case is given the account id before the analytics ids are reset to 0, so the
        // logout is made for the user who was signed in.
        ObjectLocator.getInstance().provideLogoutUseCase().logout(PreferencesUtils.getAccountID().toString())
        FirebaseAnalyticsAndroid.logout()
        SPTAnalyticsUtils.setUserId(0L)
        PulseAnalyticsAndroid.setUserId(0L)
    }

    override fun <T> onActionItemClick(context: Context?, ad: T, actionId: String) {
        // Ads that are not AdvertAV are ignored, and nothing is opened.
        if (ad !is AdvertAV) return

        val dataForDeleteOrEdit = getDataForDeleteOrEdit(ad)

        val bundle = Bundle().apply {
            putParcelable("key_data_for_delete_or_edit", dataForDeleteOrEdit)
        }

        var moduleType = ModuleType.SUPPORT

        // Only the action ids listed here change the module or add a payment type; any other id,
        // including "deactivate", leaves moduleType as SUPPORT.
        when (actionId) {
            "edit" -> moduleType = ModuleType.EDIT_AD
            "deactivate" -> {
                context?.startActivity(
                    MediatorZalrezo.deactivation()
                        .deactivateAd(context, ad.toAdvertInfo())
                )
            }
            "highlight" -> {
                moduleType = ModuleType.PAYMENT
                bundle.putParcelable("pr", PaymentType.HIGHLIGHT)
            }
            "ribbon" -> {
                moduleType = ModuleType.PAYMENT
                bundle.putParcelable("pr", PaymentType.RIBBON)
            }
            "polepos" -> {
                moduleType = ModuleType.PAYMENT
                bundle.putParcelable("pr", PaymentType.VIP)
            }
            "bump" -> {
                moduleType = ModuleType.PAYMENT
                bundle.putParcelable("pr", PaymentType.BUMP)
            }
        }

        // "deactivate" has already started its own screen inside the when, so skipping here keeps
        // it from also opening AdditionalActivity with the SUPPORT module. Every other id, known
        // or not, goes on to AdditionalActivity.
        if (actionId != ACTION_ID_DEACTIVATE) {
            startAdditionalActivityForResult(context, moduleType, bundle)
        }
    }

    override fun openVasPurchase(context: Context, vas: String, listId: String?): Intent {
        // vas must name a PaymentType constant when upper-cased, for example "bump" becomes BUMP.
        // Any other value throws IllegalArgumentException.
        val paymentType = PaymentType.valueOf(vas.toUpperCase())
        return if (paymentType == PaymentType.WALLET_REFILL) {
            MainActivity.intent(context).apply {
                putExtra("key_module_type", ModuleType.WALLET as Parcelable)
            }
        } else {
            // Only the list id is known here, so the other fields are zero or empty. A null listId
            // becomes -1, and a non-numeric listId throws NumberFormatException.
            val dataForDeleteOrEdit = DataForDeleteOrEdit(
                0L,
                listId?.toLong() ?: -1L,
                "",
                0L,
                0L,
                0L
            )

            val bundle = Bundle().apply {
                putParcelable("pr", paymentType)
                putParcelable("key_data_for_delete_or_edit", dataForDeleteOrEdit)
            }
            Intent(context, AdditionalActivity::class.java).apply {
                putExtra("key_module_type", ModuleType.PAYMENT as Parcelable)
                putExtras(bundle)
            }
        }
    }

    override fun <T> onSendMessageClick(context: Context?, ad: T, profileImage: String) {
        // Ads that are not AdvertAV are ignored, and no conversation is opened.
        if (ad !is AdvertAV) return

        // Without account parameters the remote user id, name and image are all empty strings, and
        // the conversation is created with an empty remote user. A missing "name" entry gives the
        // text "null", because toString is applied to a nullable value.
        val (remoteId, name, remoteImage) = if (ad.accountParameters.isNotEmpty()) {
            Triple(ad.accountId.toString(), ad.accountParameters["name"]?.value.toString(), profileImage)
        } else {
            Triple("", "", "")
        }

        var currentName = PreferencesUtils.getStringFromSharedPreferences("name")

        // An empty or missing stored name is replaced by the localized no-name string. With a null
        // context the name stays empty.
        if (TextUtils.isEmpty(currentName)) {
            currentName = context?.getString(R.string.mc_no_name)
        }
        val createConversationData = CreateConversationData(
            advertId = ad.listId?.toString().orEmpty(),
            source = "ad",
            remoteUserId = remoteId,
            subject = ad.subject,
            localUser = CreateConversationUserData(
                currentName,
                PreferencesUtils.getStringFromSharedPreferences("profile_image"),
                true
            ),
            remoteUser = CreateConversationUserData(name, remoteImage, true)
        )

        val messageIntent =
            MessagingUI.getObjectLocator().provideConversationActivityIntent(
                context,
                createConversationData,
                null
            )

        // With a null context, the intent is still requested but not started, and the ad-reply
        // page view is still logged.
        context?.startActivity(messageIntent)

        SPTAnalyticsUtils.logPageViewEvent("ad-reply")
    }

    override fun <T> sendMessageAndOpenChat(
        context: Context,
        ad: T,
        message: String,
        profileImage: String,
        callback: (Throwable) -> Unit
    ) {
        // A non-AdvertAV argument is reported through the callback rather than by throwing, so
        // callers handle it on the same error path as a send failure.
        if (ad !is AdvertAV) callback(RuntimeException())
        else {
            // Same remote user rules as in onSendMessageClick: without account parameters all
            // three values are empty, and a missing "name" becomes "null".
            val (remoteId, name, remoteImage) = if (ad.accountParameters.isNotEmpty()) {
                Triple(ad.accountId.toString(), ad.accountParameters["name"]?.value.toString(), profileImage)
            } else {
                Triple("", "", "")
            }

            var currentName = PreferencesUtils.getStringFromSharedPreferences("name")

            if (TextUtils.isEmpty(currentName)) {
                currentName = context.getString(R.string.mc_no_name)
            }

            val advertId = ad.listId?.toString().orEmpty()
            val data = CreateConversationData(
                advertId = advertId,
                source = "ad",
                remoteUserId = remoteId,
                subject = ad.subject,
                localUser = CreateConversationUserData(
                    currentName,
                    PreferencesUtils.getStringFromSharedPreferences("profile_image"),
                    true
                ),
                remoteUser = CreateConversationUserData(name, remoteImage, true)
            )

            //Generate the message for the conversation
            val conversationRequest = ConversationRequest(remoteId, advertId, ADS_SOURCE)
            // The message is generated first and only then sent, via flatMap, so a failure in
            // either step reaches the error callback and the chat is not opened. Work runs on the
            // io scheduler and the result is observed on the main thread, because startActivity is
            // called in the success handler.
            ObjectLocator.getInstance()
                    .provideGenerateMessage()
                    .execute(message, null, conversationRequest, data)
                    .flatMap {
                        //Send message to the server
                        ObjectLocator.getInstance().provideSendMessage()
                                .executeAfterDatabase(it, conversationRequest, null)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { }
                    .subscribe (
                            {
                                //Open chat
                                val messageIntent =
                                    MessagingUI.getObjectLocator().provideConversationActivityIntent(
                                        context,
                                        data,
                                        null
                                    )

                                // This runs on the main thread after a send succeeds, so the chat
                                // opens with the message already sent.
                                context.startActivity(messageIntent)
                            },
                            {
                                callback(it)
                            }
                    )
        }
    }

    private fun convertAdToLegacy(ad: AdvertAV): AdE = AdE().apply {
        categoryGroupID = ad.parentId
        categoryID = ad.categoryId
        // The region is rounded to a whole number before it is turned into text, so 3.6 becomes
        // "4". A missing or non-numeric value gives "0".
        region = ad.rawParameters[AV_PARAMETER_REGION]?.toNumber()?.value?.toFloat()?.roundToInt()?.toString()
            ?: "0"
        // The area keeps its fraction, so 3.6 becomes "3.6". A missing value gives "0".
        area = ad.rawParameters[AV_PARAMETER_AREA]?.toNumber()?.value?.toFloat()?.toString() ?: "0"
        price = ad.priceByn
        images = listOf()
        extraParameters = listOf()
    }

    override fun chooseAddress(
        context: Context?,
        address: String?,
        coordinates: List<String>,
        addressTags: List<String>
    ): Intent {
        // Unlike openMap, entries that are not numbers are dropped instead of throwing, so
        // ["53.9", "x"] gives [53.9].
        val geoAddress = FullAddress(
            address,
            coordinates.mapNotNull { it.toDoubleOrNull() },
            addressTags
        )

        return Intent(context, MapActivity::class.java).apply {
            putExtra("address", geoAddress)
            putExtra("is_draggable", true)
        }
    }

    override fun processPaymentType(context: Context, type: Type, bundle: Bundle): Intent {
        return when (type) {
            Type.Erip -> {
                // For Erip, the bundle must hold a PaymentData under "EXTRA_DATA". A missing entry
                // or a different type makes this cast throw.
                val paymentData = bundle.getParcelable<Parcelable>("EXTRA_DATA") as PaymentData
                val paymentDataTO = PaymentDataTO().apply {
                    code = paymentData.payCode
                    amount = paymentData.payAmount
                }

                Intent(context, AdditionalActivity::class.java).apply {
                    putExtra("key_module_type", ModuleType.PAYMENT_ERIP as Parcelable)
                    putExtra("EXTRA_DATA", paymentDataTO)
                }
            }
            else -> Intent()
        }
    }

    override fun openWalletRefill(context: Context): Intent {
        return Intent(context, AdditionalActivity::class.java).apply {
            putExtra("key_module_type", ModuleType.WALLET as Parcelable)
        }
    }

    override fun provideLegacyWalletBalance(): Long {
        val walletBalans = PreferencesUtils.getWalletBalans()
        // A missing stored balance is reported as 0. Any fraction is dropped by toLong, so 12.9
        // gives 12.
        return walletBalans?.toLong() ?: 0L
    }

    private fun getDataForDeleteOrEdit(ad: AdvertAV): DataForDeleteOrEdit {
        // The full constructor, with region, ad type and company flag, is used only when account
        // parameters exist. In that case the region is truncated, so 3.6 gives 3.
        return if (ad.accountParameters.isNotEmpty()) {
            DataForDeleteOrEdit(
                ad.id,
                ad.listId,
                ad.subject,
                ad.parentId,
                ad.categoryId,
                ad.rawParameters[AV_PARAMETER_REGION]?.toNumber()?.value?.toFloat()?.toLong(),
                0L,
                AdType.getAdTypeByType((ad.rawParameters[AV_PARAMETER_TYPE] as? Parameter)?.value.toString()),
                ad.isCompanyAdvert
            )
        } else {
            // Without account parameters, only the ad identity and category are set, and the
            // region is passed as 0.
            DataForDeleteOrEdit(
                ad.id,
                ad.listId,
                ad.subject,
                ad.parentId,
                ad.categoryId,
                0L
            )
        }
    }

    /**
     * Opens AdditionalActivity showing the given module
     *
     * @param context source context
     * @param moduleType module to show
     * @param data extras passed to the activity
     */
    private fun startAdditionalActivityForResult(
        context: Context?,
        moduleType: ModuleType,
        data: Bundle?
    ) {
        val intent = Intent(context, AdditionalActivity::class.java).apply {
            putExtra("key_module_type", moduleType as Parcelable)
            if (data != null) {
                putExtras(data)
            }
        }

        context?.startActivity(intent)
    }

    companion object {
        private const val AV_PARAMETER_REGION = "region"
        private const val AV_PARAMETER_TYPE = "type"
        private const val AV_PARAMETER_AREA = "area"
        private const val ACTION_ID_DEACTIVATE = "deactivate"
        private const val ADS_SOURCE = "ad"
    }
}
