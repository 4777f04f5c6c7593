package by.zalrezo.re.core.backend

import app.network2.ApiUrls
import by.zalrezo.re.core.prefs.AppPreferences

/**
 * Backend addresses and app keys of the legacy screens (the older REST client, the old image and
 * bundle pages). Every address stands on ApiUrls' base setting, read once when this object is
 * first used; the keys follow ApiKeys and are set for a real build.
 */
object BackendParams {

    /** The legacy API ("bapi"); callers append method paths to it. */
    @JvmField
    val BASE_HTTPS_URL: String = ApiUrls.bapiApiUrl

    @JvmField
    val BASE_HTTP_URL: String = BASE_HTTPS_URL

    /** The second API host (www2): image uploads and the favourites list. */
    @JvmField
    val BASE_HTTPS_URL_2: String = ApiUrls.apiUrl

    @JvmField
    val BASE_HTTP_URL_2: String = BASE_HTTPS_URL_2

    /** The site; activation links are compared against it. */
    @JvmField
    val MOB_HTTPS_URL: String = ApiUrls.websiteUrl

    /** Image files: callers append "<type>/<first two chars>/<id>.jpg". */
    @JvmField
    val IMAGE_URL: String = ApiUrls.imageUploaderUrl()

    /** Host of the messaging server. */
    @JvmField
    val MC_HOST_URL: String = ApiUrls.messagingWsHost

    @JvmField
    val PHONE_VERIFICATION_URL: String = ApiUrls.websiteUrl + "phone-verification/"

    @JvmField
    val BASE_TRUST_PROFILE_URL: String = ApiUrls.websiteUrl + "trust-profile/"

    @JvmField
    val BASE_TRUST_FEEDBACK_URL: String = ApiUrls.websiteUrl + "trust-feedback/"

    @JvmField
    val BUNDLES_INFO_URL: String = ApiUrls.websiteUrl + "bundles/info"

    @JvmField
    val BUNDLES_ACCOUNT_URL: String = ApiUrls.buildAccountBundlesUrl()

    /** Callers add the "cat" and "subcat" query parameters. */
    @JvmField
    val BUNDLES_PAYMENTS_URL: String = ApiUrls.buildPaymentsBundlesUrl(null, null)

    @JvmField
    var APP_ID: String = "YOUR_APP_ID"

    /** Appended to the server's auth challenge before hashing. */
    @JvmField
    var API_KEY: String = ApiKeys.APP_API_KEY

    @JvmField
    var RE_CAPTCHA_KEY: String = "YOUR_RE_CAPTCHA_KEY"

    @JvmField
    var YANDEX_METRICA_API_KEY: String = "YOUR_YANDEX_METRICA_API_KEY"

    @JvmField
    var GOODLE_ANALYTICS_ID: String = "YOUR_GOOGLE_ANALYTICS_ID"

    /** Stores the server's choice of image uploader (from the version check). */
    @JvmStatic
    fun setIsYamsUploader(preferences: AppPreferences, isYamsUploader: Boolean?) {
        preferences.setYamsUploader(isYamsUploader)
    }

    /** Stores where the delivery screen fetches its data (from the version check). */
    @JvmStatic
    fun setDeliveryDataFetchUrl(preferences: AppPreferences, url: String?) {
        preferences.setDeliveryDataFetchUrl(url)
    }
}
