package app.network2

import java.net.URI

/**
 * Base URLs of the backend. Every URL is derived from one setting, the system property
 * "api.base.url" (default http://localhost:8080/), so runs and tests talk to a server on this
 * machine. The site (UrlConfig's www host) and the API (its www2 host) stand on that base; each
 * backend service is a path under it, named after the service. Read on every access, so a value
 * set before a client is built is the one that client uses.
 */
object ApiUrls {

    private const val BASE_URL_PROPERTY = "api.base.url"

    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /**
     * The setting, always ending with a slash, since relative Retrofit paths are appended to it.
     */
    private val base: String
        get() = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
            .let { if (it.endsWith("/")) it else "$it/" }

    //region API (www2)

    val apiUrl: String
        get() = base

    /**
     * The API host the newer services name (VasCategoryApi's category-tree and others); the same
     * setting as apiUrl here.
     */
    val apiHostUrl: String
        get() = base

    val creApiUrl: String
        get() = base + "cre-api/"

    val creAuthUrl: String
        get() = base + "cre-auth/"

    val bapiApiUrl: String
        get() = base + "bapi/"

    fun getContentApiUrl(): String = base + "content/"

    fun getLocalizationUrl(): String = base + "localization/"

    fun getPromoBlockUrl(): String = base + "promo-block/"

    val accountsMngtUrl: String
        get() = base + "accounts-mngt/"

    val feedbackCommandUrl: String
        get() = base + "feedback-command/"

    val feedbackQueryUrl: String
        get() = base + "feedback-query/"

    fun imageUploaderUrl(): String = base + "images/"

    val adsImageUploaderUrl: String
        get() = base + "ads-images/"

    val ratingsImageUploaderUrl: String
        get() = base + "ratings-images/"

    val statPointsUrl: String
        get() = base + "statpoints/"

    val raltaVioUrl: String
        get() = base + "ralta-vio/"

    fun vasApiUrl(): String = base + "vas/"

    fun fenvaTiaBaseUrl(): String = base + "fenva-tia/"

    /**
     * Host name only: the websocket client takes host, port and path apart.
     */
    val messagingWsHost: String
        get() = URI(base).host

    val mindboxHost: String
        get() = URI(base).host

    /**
     * The routing the filters endpoints are asked for, as BackendUrls.SearchApi.ROUTING.
     */
    fun getPlatformCategory(): String = "android_generalist"

    //endregion

    //region site (www)

    val websiteUrl: String
        get() = base

    /**
     * Booking pages (UrlConfig's booking/... paths); no trailing slash, callers append "/host/..."
     * or "/hotel/<id>".
     */
    val travelUrl: String
        get() = base + "booking"

    /**
     * Callers append "?cart_id=<id>".
     */
    val insetCartUrl: String
        get() = base + "cart"

    fun cabinetUrl(): String = base + "account/cabinet"

    fun buildAccountBundlesUrl(): String = base + "account/bundles"

    /**
     * Limit packages of one category; a missing category or subcategory is left out of the query.
     */
    fun buildPaymentsBundlesUrl(category: Long?, subCategory: Long?): String {
        val query = listOfNotNull(
            category?.let { "category=$it" },
            subCategory?.let { "subcategory=$it" },
        ).joinToString("&")
        return base + "account/bundles" + if (query.isEmpty()) "" else "?$query"
    }

    /**
     * Statistics of one ad, as UrlConfig's statisticsUrl / partnerStatisticsUrl; a booking ad
     * without a tariff opens the tariff creation page (UrlConfig's createTariffUrl) instead.
     */
    fun buildStatisticsUrl(adId: String, isBooking: Boolean, isBookingTariffRequired: Boolean): String {
        return when {
            isBooking && isBookingTariffRequired -> base + "booking/host/webview/create_tariff"
            isBooking -> base + "account/partner_statistics?ad_id=$adId"
            else -> base + "account/statistics?ad_id=$adId"
        }
    }

    //endregion
}
