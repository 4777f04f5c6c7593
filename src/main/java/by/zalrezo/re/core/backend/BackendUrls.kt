/*
 * Holds the backend endpoint strings: mutable base settings, API addresses computed lazily from
 * them, and fixed help and legal page links. Most API hosts come from formatApi, which puts a
 * subdomain prefix into the BASE_URL template. The payment-result and upload endpoints are built
 * from their own base vars, and installment links come from formatInstallmentApi. Lazies that hold
 * only a literal depend on no var, so reassigning any base setting leaves them unchanged.
 */
package by.zalrezo.re.core.backend

/**
 * Endpoints are mutable vars read by lazy vals: any change to BASE_URL, BASE_ZALREZO_URL,
 * BASE_PAYMENT_URL or IMAGEUPLOAD_URL must happen before the first read of a dependent lazy, since
 * later changes are never seen.
 */
object BackendUrls {
    /**
     * This is a format template, not a usable URL. The %s is filled by formatApi with a host
     * prefix. It needs exactly one %s: with none, every formatApi result is the same string, and
     * with two, String.format throws for the missing argument.
     */
    var BASE_URL = "https://%s.market.example"

    var BLOCKET_BASE_URL = "https://bapi.market.example/api/"
    var BASE_ZALREZO_URL = "https://market.example"
    var BASE_PAYMENT_URL = "https://www2.market.example/"

    var IMAGEUPLOAD_URL = "https://www2.market.example/"
    var IMAGEUPLOAD_DOMAIN_ID = "YOUR_IMAGEUPLOAD_DOMAIN_ID"
    var IMAGEUPLOAD_BUCKET_ID = "YOUR_IMAGEUPLOAD_BUCKET_ID"

    var DELIVERY_MY_ORDERS_URL = "https://www.market.example/account/myorders/"

    var MY_ADS_URL = "https://www.market.example/account/my_ads/published/"

    var BEPAID_URL = "https://www.market.example/account/bepaid"

    var PROMO_URL = "https://promo-block.market.example/pro/"
    var PROMO_VAS_INFO_URL =
        "https://support.market.example/hc/ru/articles/115001675509?utm_souce=Android&utm_medium=VasPromoBlock&utm_campaign=ProdPromoBlock072020"
    var PROMO_INSTALLMENT_INFO_URL =
        "https://rassrochka.market.example/buyers.html?utm_source=Android&utm_medium=InstallmentBuyerPromoBlock&utm_campaign=ProdPromoBlock072020"


    /**
     * Computed once from BASE_ZALREZO_URL, which has no trailing slash, hence the explicit "/" here.
     */
    val TEXTS_API by lazy {
        "$BASE_ZALREZO_URL/lang_library.json"
    }

    // API DOMAINS
    private var CRE_API_PREFIX = "cre-api"
    /**
     * Every lazy that passes CRE_API_PREFIX resolves to the same host. That is the value
     * CRE_API_PREFIX holds when each lazy is first read.
     */
    val CRE_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val AUTH_API by lazy {
        formatApi("cre-auth")
    }
    val RIBBONS_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val SUBSCRIPTIONS_API by lazy {
        formatApi(CRE_API_PREFIX)
    }

    val NEWS_API by lazy {
        formatApi(CRE_API_PREFIX)
    }

    val STORIES_API by lazy {
        formatApi("stories")
    }

    val CATEGORIES_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val SEARCH_API by lazy {
        formatApi("searchapi")
    }
    val SIMILAR_ADVERTS_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val AUTO_BRANDS_API by lazy {
        formatApi("adsapiauto")
    }
    val SAVEDSEARCH_API by lazy {
        formatApi("savedsearch")
    }
    val USER_INFO_API by lazy {
        formatApi("api")
    }
    val GEOCODER_API by lazy {
        formatApi("geocoder")
    }

    /**
     * Copies IMAGEUPLOAD_URL unchanged at first read and adds no path.
     */
    val BLOCKET_IMAGEUPLOAD_API by lazy {
        IMAGEUPLOAD_URL
    }
    val IMAGE_UPLOAD_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val PAYMENTS_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val DELIVERY_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val DEACTIVATION_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    val FEEDBACK_API by lazy {
        formatApi(CRE_API_PREFIX)
    }
    /**
     * No separator is inserted, so BASE_PAYMENT_URL must end with "/". The default does.
     */
    val CARD_PAYMENT_RESULT_URL by lazy {
        "${BASE_PAYMENT_URL}payments/card_payment_result"
    }

    val ADVERT_INSERTION_API by lazy {
        formatApi("adinsertion")
    }

    /**
     * ROUTING is a plain var and is not lazy, so an assignment is visible to every later read.
     */
    object SearchApi {
        var ROUTING = "android_generalist"
    }

    /**
     * Built from BASE_URL like the API hosts, so it follows the template rather than the fixed www
     * links below it.
     */
    val DELIVERY_FAQ_URL by lazy {
        formatApi("dostavka")
    }
    /**
     * This literal equals the default of DELIVERY_MY_ORDERS_URL but does not read that var, so
     * reassigning the var does not change this value.
     */
    val DELIVERY_MY_ORDERS_SELL_URL by lazy {
        "https://www.market.example/account/myorders/"
    }
    val DELIVERY_APPROVE_ORDER_URL by lazy {
        "https://www.market.example/order_approve/"
    }
    val DELIVERY_PLACE_ORDER_URL by lazy {
        "https://www.market.example/place_order/"
    }
    val DELIVERY_ORDER_DETAILS_URL by lazy {
        "https://www.market.example/order/"
    }

    /**
     * Passes the literal "cre-api" instead of CRE_API_PREFIX. It matches the prefix's current
     * value but does not depend on it.
     */
    val SUGGESTIONS_API by lazy {
        formatApi("cre-api")
    }

    val DEEPLINKS_API by lazy {
        formatApi("cre-api")
    }

    // INFO/INSTRUCTIONS URL's
    val SUPPORT_URL by lazy {
        "https://support.market.example/hc/ru"
    }
    val INSTALLMENT_URL by lazy {
        "https://support.market.example/hc/ru/articles/360000418629?utm_source=Android&utm_medium=LinkInstallmentAIAE&utm_campaign=ProdInstalAI062020"
    }
    val USER_AGREEMENT_URL by lazy {
        "https://www.market.example/android_agreement.htm"
    }
    val PRIVACY_POLICY_URL by lazy {
        "https://www.market.example/android_policy.htm"
    }
    val WARN_URL by lazy {
        "https://support.market.example/hc/ru/articles/360003117578?utm_source=warnAdroid&utm_medium=mc_tips"
    }
    val CARDS_INFO_URL by lazy {
        "https://support.market.example/hc/ru/articles/360007412697?utm_source=Android&utm_medium=Link&utm_campaign=ProdCards"
    }
    val SAFE_DEAL_INFO_URL by lazy {
        "https://support.market.example/hc/ru/articles/360006602178?utm_source=Android&utm_medium=Link&utm_campaign=ProdLanvoMex"
    }
    val PAYMENT_CARD_COMISSION_URL by lazy {
        "https://support.market.example/hc/ru/articles/360000567097?utm_source=iOS&utm_medium=AV_commission_link&utm_campaign=ProdPayCard2020"
    }
    val PAYMENT_CARD_WARN_URL by lazy {
        "https://support.market.example/hc/ru/articles/360003117578?utm_source=iOS&utm_medium=AV_antifraud_link&utm_campaign=ProdPayCard2020"
    }
    val RULES_URL by lazy {
        "https://www.market.example/rules.htm"
    }
    /**
     * The buyer and seller links differ only in the utm_content value supplied here.
     */
    val INSTALLMENT_URL_AV_BUYER by lazy {
        formatInstallmentApi("Buyer")
    }
    val INSTALLMENT_URL_AV_SELLER by lazy {
        formatInstallmentApi("Seller")
    }

    /**
     * Does not use BASE_URL or any other var. The type is inserted as given, with no URL encoding,
     * so callers should pass a plain word such as "Buyer".
     */
    internal fun formatInstallmentApi(type: String): String {
        return "https://rassrochka.market.example/buyers.html?utm_source=Android&utm_medium=link_AV&utm_campaign=ProdInstallment&utm_content=$type"
    }

    /**
     * With the default template, formatApi("geocoder") puts "geocoder" where %s stands, making it
     * the first host label. Every call reads BASE_URL as it is at that moment.
     */
    internal fun formatApi(api: String): String {
        return String.format(BASE_URL, api)
    }
}
