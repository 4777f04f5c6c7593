/*
 * Central registry of web, API, document and help-centre addresses used across the app. A few base
 * addresses are mutable. Eagerly built strings copy them once, when the object is first
 * initialized. Lazy properties read them on first access, so any reassignment must happen before
 * that first read to take effect.
 */
package app.network2

import kotlin.LazyThreadSafetyMode

object UrlConfig {

    /**
     * Eager properties such as cardReplenishUrl keep the value this held at initialization. Only
     * the lazy helpers at the bottom see a later assignment.
     */
    var baseUrl = BaseUrl.BASE_URL

    var hostBaseUrl = BaseUrl.BASE_URL

    var apiBaseUrl = BaseUrl.API_BASE_URL

    /**
     * Built from the constant rather than baseUrl, so it ignores any reassignment of baseUrl.
     */
    val myBookingsUrl = "${BaseUrl.BASE_URL}/booking/my_bookings"

    /**
     * Evaluated once during initialization from hostBaseUrl's starting value. Later assignments to
     * hostBaseUrl do not change it, unlike hostInformationUrl.
     */
    val hostUrl = "$hostBaseUrl/booking/host"

    /**
     * Fixed at first read, so hostBaseUrl must be set before any access.
     */
    val hostInformationUrl: String by lazy { hostInformationUrl() }

    val aboutBookingUrl: String by lazy { aboutBookingUrl() }

    val verificationBookingUrl: String by lazy { verificationBookingUrl() }

    val helpCenterCategoryUrl = "https://helpcenter.bazaar.example/knowledge_base/category/60351"

    val createTariffUrl: String by lazy { createTariffUrl() }

    val zalrezoPayDocsUrl = "https://www.bazaar.example/docs/bazaar-pay"

    val bookingPrepaymentDocsUrl = "https://www.bazaar.example/docs/booking-prepayment-b2c"

    var panoramaUrl = "https://360.bazaar.example/"

    var myOrdersUrl = "https://www.bazaar.example/account/myorders/"

    /**
     * Readable anywhere, but assignable only inside this object.
     */
    var myAdsPublishedUrl = "https://www.bazaar.example/account/my_ads/published/"
        private set

    var bePaidUrl = "https://www.bazaar.example/account/bepaid"
        private set

    var siteUrl = "https://www.bazaar.example"

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads may each run the
     * initializer. The path is appended with no separator. This relies on apiBaseUrl ending in a
     * slash, as API_BASE_URL does.
     */
    val paymentResultUrl by lazy(LazyThreadSafetyMode.NONE) { apiBaseUrl + "payments/card_payment_result" }

    var baseSiteUrl = "https://www.bazaar.example"

    var orderApproveUrl = "https://www.bazaar.example/order_approve/"
        private set

    var placeOrderUrl = "https://www.bazaar.example/place_order/"
        private set

    var orderUrl = "https://www.bazaar.example/order/"

    val mtbankContractUrl = "https://www.mtbank.by/upload/docs/Retail_docs/Services/MTBank_Public-Contract_DBO_27-08-2020.pdf"

    val mtbankGeneralTermsUrl =
        "https://www.mtbank.by/upload/docs/Retail_docs/Cards/general-terms/MTBank_Retail_GeneralTerms_BPC_05.01.2023.pdf"

    val mtbankSmsOfferUrl =
        "https://www.mtbank.by/upload/docs/Retail_docs/Cards/Offer_SMS_Inform.pdf"

    /**
     * Like the two card URLs below, this captures baseUrl once at initialization.
     */
    val cardReplenishUrl = "$baseUrl/account/bazaar_card/replenish"

    val cardBonusesUrl = "$baseUrl/account/bazaar_card/bonuses"

    val cardCertificatesUrl = "$baseUrl/account/bazaar_card/certificates"

    val loyaltyRulesUrl = "https://www.mtbank.by/upload/bazaar/pravila-programmy-lojalnosti-bazaar.pdf"

    val helpCenterAndroidItemUrl = "https://helpcenter.bazaar.example/knowledge_base/item/311347?utm_source=Android"

    val cardStepOneUrl = "$baseUrl/account/bazaar_card?step=1"

    val presidentDecreeUrl = "https://president.gov.by/ru/documents/ukaz-no-297-ot-25-sentyabrya-2023-g"

    val bookingNotEnabledUrl = "https://www.bazaar.example/booking/host/booking_not_enabled"

    val businessSalesUrl = "${BaseUrl.BUSINESS_URL}?utm_source=personal_account&utm_medium=noti_website&utm_campaign=pro_sales "

    val cardUrl = "https://karta.bazaar.example/"

    val professionalIncomeTaxUrl =
        "https://nalog.gov.by/professional_income_tax/activities.php"

    val businessTariffUrl = "https://business.bazaar.example/#tariff-block"

    var statisticsUrl = "https://www.bazaar.example/account/statistics"
        private set

    var partnerStatisticsUrl = "https://www.bazaar.example/account/partner_statistics"
        private set

    val vinExampleUrl = "https://vin.bazaar.example/static/example-24440c5ca4b62075e2e1b825e3262723.pdf"

    // %s is replaced with the vehicle VIN
    val vinCheckUrl =
        "https://vin.bazaar.example/?vin=%s&utm_source=auto.bazaar&utm_medium=app_android" +
            "&utm_campaign=auto&utm_content=product-button_vin_motor_av" +
            "&utm_term=2025_06_27_vin_motor_av"

    val helpCenterArticleUrl = "https://helpcenter.bazaar.example/knowledge_base/item/359544"

    val crmFormUrl = "https://forms.amocrm.ru/mvddxz"

    val mediaKitUrl = "https://mediakit.bazaar.example"

    val businessUrl = BaseUrl.BUSINESS_URL

    val commissionModelDocsUrl = "https://www.bazaar.example/docs/commission-model"

    /**
     * These are compile-time constants. The outer properties can therefore read them during
     * initialization whatever their declaration order.
     */
    private object BaseUrl {
        const val BASE_URL = "https://www.bazaar.example/"

        const val API_BASE_URL = "https://www2.bazaar.example/"

        const val BUSINESS_URL = "https://business.bazaar.example/"
    }

    /**
     * Called only from the lazy aboutBookingUrl, so baseUrl is sampled on that property's first
     * access.
     */
    private fun aboutBookingUrl() = "${baseUrl}/about_booking"

    private fun hostInformationUrl() = "${hostBaseUrl}/booking/host/information"

    /**
     * Reads hostBaseUrl at call time. It is called only from the lazy createTariffUrl, which keeps
     * the first result.
     */
    private fun createTariffUrl() = "$hostBaseUrl/booking/host/webview/create_tariff"

    private fun verificationBookingUrl() = "${baseUrl}/verification_booking"
}
