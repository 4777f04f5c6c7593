package by.zalrezo.re.core.backend

import app.network2.ApiUrls
import by.zalrezo.re.core.prefs.AppPreferences

/**
 * Backend addresses and app keys of the legacy screens (the older REST client, the old image and
 * bundle pages). Every address stands on ApiUrls' base setting, read at each use (so a run or a
 * test that moves the backend is followed); the keys follow ApiKeys and are set for a real build.
 */
object BackendParams {

    /** The legacy API ("bapi"); callers append method paths to it. */
    @JvmStatic
    val BASE_HTTPS_URL: String
        get() = ApiUrls.bapiApiUrl

    @JvmStatic
    val BASE_HTTP_URL: String
        get() = BASE_HTTPS_URL

    /** The second API host (www2): image uploads and the favourites list. */
    @JvmStatic
    val BASE_HTTPS_URL_2: String
        get() = ApiUrls.apiUrl

    @JvmStatic
    val BASE_HTTP_URL_2: String
        get() = BASE_HTTPS_URL_2

    /** The site; activation links are compared against it. */
    @JvmStatic
    val MOB_HTTPS_URL: String
        get() = ApiUrls.websiteUrl

    /** Image files: callers append "<type>/<first two chars>/<id>.jpg". */
    @JvmStatic
    val IMAGE_URL: String
        get() = ApiUrls.imageUploaderUrl()

    /** Host of the messaging server. */
    @JvmStatic
    val MC_HOST_URL: String
        get() = ApiUrls.messagingWsHost

    @JvmStatic
    val PHONE_VERIFICATION_URL: String
        get() = ApiUrls.websiteUrl + "phone-verification/"

    @JvmStatic
    val BASE_TRUST_PROFILE_URL: String
        get() = ApiUrls.websiteUrl + "trust-profile/"

    @JvmStatic
    val BASE_TRUST_FEEDBACK_URL: String
        get() = ApiUrls.websiteUrl + "trust-feedback/"

    @JvmStatic
    val BUNDLES_INFO_URL: String
        get() = ApiUrls.websiteUrl + "bundles/info"

    @JvmStatic
    val BUNDLES_ACCOUNT_URL: String
        get() = ApiUrls.buildAccountBundlesUrl()

    /** Callers add the "cat" and "subcat" query parameters. */
    @JvmStatic
    val BUNDLES_PAYMENTS_URL: String
        get() = ApiUrls.buildPaymentsBundlesUrl(null, null)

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
