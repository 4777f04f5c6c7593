/*
 * Builds the data shown on an advert's view screen from a backend Advert. AdvertMapper.convert
 * first runs the shared ListingAdvert.Converter with the ADVIEW target to get listing-formatted
 * fields such as prices, address, ribbon and badges. It then reads the remaining values from the
 * Advert's parameter and account maps, mostly through small helpers that look up one key and fall
 * back to false, null or a default enum value when the key is missing or holds another attribute
 * type. The resulting AdvertAV keeps the raw parameter map, so its computed properties read from
 * it on every access. toListingPair reuses the same converter to build list items.
 */
package by.zalrezo.adview.ui.data

import app.account.AccountInfo
import analytics7.advertToAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.ktx.unescapeHtml
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.searchapi.backend.entity.PriceType
import app.format2.DateFormatter
import app.format.AdvertParamsFormatter
import app.format.PriceFormatter
import app.advert.mapping.AdvertParameterMapper
import adview.model.AvParameter
import adview.model.ListingAdvertItem
import adview.model.PaymentData
import adview.model.VinParameter
import app.resources.StringProvider
import app.util.YoutubeIdParser

/**
 * Immutable snapshot of one advert for the view screen. AdvertMapper.convert sets every field,
 * except that it passes ownerPhones as null and leaves feedbackInfo at its null default.
 */
data class AdvertAV(
    val id: Long,
    val category: String?,
    val parentId: Long?,
    val categoryId: Long?,
    val listId: Long?,
    val subject: String?,
    val body: String?,
    val time: String?,
    val isHalva: Boolean,
    val isHighlight: Boolean,
    val isVip: Boolean,
    val ribbon: String?,
    val isExchange: Boolean,
    val isRealEstate: Boolean,
    val isAuto: Boolean,
    val isServices: Boolean,
    val accountId: String,
    val sellerName: String?,
    val accountParameters: Map<String, Attribute2>,
    val avParameters: List<AvParameter>,
    val rawParameters: Map<String, Attribute2>,
    val vinParameters: List<VinParameter>,
    val address: String?,
    val metro: List<String>?,
    val priceByn: String?,
    val priceBynValue: Double?,
    val priceUsd: String?,
    val priceEur: String?,
    val ownerPhones: List<String>?,
    val priceType: Pair<PriceType, String?>,
    val images: List<Image>,
    val isCompanyAdvert: Boolean,
    val proInfo: String?,
    val isSpecial: Boolean,
    val type: Type,
    val adLink: String?,
    val isFavorite: Boolean,
    val hasDelivery: Boolean,
    val vinIsIndicated: Boolean,
    val attributes: String?,
    val analyticsData: AnalyticsAdvert,
    val creditData: PaymentData,
    val contactName: String?,
    val webAdvertLink: WebLink?,
    val webShopLink: WebLink?,
    val hasLanvoMex: Boolean,
    val phoneHidden: Boolean,
    val youtubeVideoId: String?,
    val additionalPriceInfo: String?,
    val pricePostfix: String?,
    val region: Long?,
    val area: Long?,
    val isMultiRegion: Boolean,
    val multiregionTitleRes: Int?,
    val renumerationType: String?,
    val deliveryPro: Boolean,
    val installmentPro: Boolean,
    val photo3dLink: String?,
    val isBookingEnabled: Boolean,
    val isSuperHost: Boolean,
    val isDailyRent: Boolean,
    val isMonthlyRent: Boolean,
    val ecomPrice: ListingAdvert.EcomPrice? = null,
    val isRealPrice: Boolean,
    val conditionState: ConditionState,
    val vinAuto: String?,
    val vinAutoFull: String?,
    val rawPriceByn: Long?,
    val coordinates: Coordinates?,
    val isMy: Boolean,
    val isShowChat: Boolean,
    val isShowCall: Boolean,
    val isShowImportLink: Boolean,
    val isShowWebShopLink: Boolean,
    val isEcom: Boolean,
    val trademark: String? = null,
    val currency: String? = null,
    val isSelfEmployed: Boolean,
    val bookingBallBack: String = "",
    val listTime: Long? = null,
    val isStartPrice: Boolean = false,
    val servicePriceFor: String? = null,
    val isShopGuarantee: Boolean = false,
    val feedbackInfo: Pair<Float, Int>? = null,
) {
    // Recomputed from rawParameters on each access. It is true only when the key holds a
    // BooleanAttribute whose value is true; a missing key or any other attribute type gives false.
    val isReObjectChecked: Boolean
        get() = (rawParameters["re_object_checked"] as? Attribute2.BooleanAttribute)?.value == true

    // Unlike isReObjectChecked, this does not check the attribute type. It compares the generic
    // value with true, so any attribute whose value equals Boolean true counts, and a missing key
    // gives false.
    val isPaymentOnline: Boolean
        get() = rawParameters["re_payment_online"]?.value == true

    // Picked by getConditionState: a condition value of "1" gives SECOND, and anything else gives
    // NEW.
    enum class ConditionState { NEW, SECOND }

    // Turns backend Advert objects into AdvertAV models and listing items. resources feeds the
    // shared converter and is also used directly to format dates, price types and verification
    // details.
    class AdvertMapper(
        private val resources: StringProvider,
        accountInfo: AccountInfo,
        basketRepository: BasketRepository,
    ) {
        /**
         * Created once per mapper and shared by convert, which passes the ADVIEW target, and
         * toListingPair, which uses the converter's default target.
         */
        private val converter = ListingAdvert.Converter(resources)

        /**
         * Missing or non-boolean "delivery_enabled" is treated as disabled. safeDeliveryEnabled
         * follows the same rule for "lanvomex_enabled".
         */
        private fun deliveryEnabled(advert: Advert): Boolean {
            return (advert.parameters["delivery_enabled"] as? Attribute2.BooleanAttribute)?.value ?: false
        }

        private fun safeDeliveryEnabled(advert: Advert): Boolean {
            return (advert.parameters["lanvomex_enabled"] as? Attribute2.BooleanAttribute)?.value ?: false
        }

        /**
         * isFavorite comes from the caller and is copied into the result unchanged.
         */
        fun convert(
            advert: Advert,
            isFavorite: Boolean,
        ): AdvertAV {
            // Computed once and stored together with its formatted label as the priceType pair.
            val priceType = PriceType.fromAdvert(advert)
            // Fields such as priceByn, priceUsd, address and ribbon come from this converted model
            // in its formatted form, rather than from the raw Advert.
            val listingAdvertLanding = converter.fromAdvert(advert, false, ListingAdvert.Converter.Target.ADVIEW)
            // priceBynValue is units + subunits / 100, so 12 units and 50 subunits give 12.5,
            // while rawPriceByn keeps totalSubunits. isDailyRent and isMonthlyRent need a
            // real-estate advert whose text rent_type is "2" or "1" respectively. sellerName falls
            // back to an empty string, but contactName stays null. isShopGuarantee is true
            // whenever the key exists, whatever its value. Missing showParameters turn all four
            // isShow flags false.
            return AdvertAV(
                id = listingAdvertLanding.advertId,
                category = listingAdvertLanding.category,
                parentId = listingAdvertLanding.parentId,
                categoryId = listingAdvertLanding.categoryId,
                listId = listingAdvertLanding.listId,
                subject = advert.subject,
                body = advert.body?.unescapeHtml(),
                time = DateFormatter.formatRelativeDayWithTime(resources, advert.listTime),
                isHalva = listingAdvertLanding.isHalva,
                isHighlight = listingAdvertLanding.isHighlight,
                isVip = advert.isVip,
                ribbon = listingAdvertLanding.ribbon,
                isExchange = listingAdvertLanding.isExchange,
                isRealEstate = advert.isRealEstate,
                isAuto = advert.isAuto,
                isServices = advert.isServices,
                accountId = advert.accountId,
                sellerName = advert.accountParameters["name"]?.asText()?.value ?: "",
                accountParameters = advert.accountParameters,
                avParameters = AdvertParameterMapper.buildParameters(advert.isRealEstate, advert.parameters),
                vinParameters = AdvertParameterMapper.buildVerificationDetails(resources, advert.parameters),
                rawParameters = advert.parameters,
                address = listingAdvertLanding.address,
                metro = (advert.parameters["metro"] as? Attribute2.ListAttribute)?.valueLabels,
                priceByn = listingAdvertLanding.priceByn,
                priceBynValue = advert.priceByn?.let { it.units.toDouble() + it.subunits.toDouble() / 100 },
                priceUsd = listingAdvertLanding.priceUsd,
                priceEur = getPriceEurFormatted(advert),
                ownerPhones = null,
                priceType = priceType to AdvertParamsFormatter.formatPriceType(resources, priceType),
                images = advert.images,
                isCompanyAdvert = advert.isCompanyAdvert ?: false,
                proInfo = AdvertParameterMapper.formatVatNumbers(advert),
                isSpecial = listingAdvertLanding.isSpecial,
                type = getType(advert.type),
                adLink = advert.adLink,
                isFavorite = isFavorite,
                hasDelivery = deliveryEnabled(advert),
                vinIsIndicated = hasFullVin(advert),
                attributes = listingAdvertLanding.attributes,
                analyticsData =
                    advert.advertToAnalytics(
                        null,
                        adsLocation = AnalyticsAdvert.AdsLocation.ADVIEW,
                    ),
                creditData = PaymentData(advert.id),
                contactName = advert.accountParameters["contact_person"]?.value?.toString(),
                webAdvertLink = getImportLink(advert),
                webShopLink = getWebShopLink(advert),
                hasLanvoMex = safeDeliveryEnabled(advert),
                phoneHidden = advert.phoneHidden ?: false,
                youtubeVideoId = getContentVideoLink(advert),
                additionalPriceInfo = listingAdvertLanding.additionalPriceInfo,
                pricePostfix = listingAdvertLanding.pricePostfix,
                region = advert.region,
                area = advert.area,
                isMultiRegion = listingAdvertLanding.isMultiRegion,
                multiregionTitleRes = listingAdvertLanding.multiRegionTextRes,
                renumerationType = advert.renumerationType,
                deliveryPro = advert.parameters["delivery_pro"]?.asBoolean()?.value ?: false,
                installmentPro = advert.parameters["installment_pro"]?.asBoolean()?.value ?: false,
                photo3dLink = advert.parameters["photo_3d"]?.value?.toString(),
                isBookingEnabled = advert.isBookingEnabled,
                isSuperHost = advert.parameters["re_superhost"]?.asBoolean()?.value ?: false,
                isDailyRent = advert.isRealEstate && (advert.parameters["rent_type"] as? Attribute2.TextAttribute)?.value == "2",
                isMonthlyRent = advert.isRealEstate && (advert.parameters["rent_type"] as? Attribute2.TextAttribute)?.value == "1",
                ecomPrice = listingAdvertLanding.ecomPrice,
                isRealPrice = advert.isRealPrice,
                conditionState = getConditionState(advert),
                vinAuto = getVin(advert, false),
                vinAutoFull = getVin(advert, true),
                rawPriceByn = advert.priceByn?.totalSubunits,
                coordinates = getCoordinates(advert),
                isMy = advert.isMy,
                isShowChat = advert.showParameters?.showChat ?: false,
                isShowCall = advert.showParameters?.showCall ?: false,
                isShowImportLink = advert.showParameters?.showImportLink ?: false,
                isShowWebShopLink = advert.showParameters?.showWebShopLink ?: false,
                isEcom = advert.b2cAvailable,
                trademark = advert.parameters["trademark"]?.value?.toString(),
                currency = advert.currency,
                isSelfEmployed = advert.isSelfEmployed,
                bookingBallBack = getBookingBallBack(),
                listTime = advert.listTime?.toInstant()?.toEpochMilli(),
                isStartPrice = advert.isStartPrice,
                servicePriceFor = advert.servicePriceFor,
                isShopGuarantee = advert.parameters["shop_guarantee"] != null,
            )
        }

        /**
         * Does not depend on the advert. It uses the feature toggle's value, or an empty string
         * when the toggle has none.
         */
        private fun getBookingBallBack(): String {
            return FeatureToggles.BOOKING_BALL_BACK.value ?: ""
        }

        /**
         * Compares the string form of the condition value with "1". A missing key, or any other
         * value such as "2", yields NEW.
         */
        private fun getConditionState(advert: Advert): ConditionState {
            return if (advert.parameters["condition"]?.value?.toString() == "1") {
                ConditionState.SECOND
            } else {
                ConditionState.NEW
            }
        }

        /**
         * Needs a ListAttribute under "coordinates" holding at least two Double elements.
         * Otherwise it returns null.
         */
        private fun getCoordinates(advert: Advert): Coordinates? {
            val coords = (advert.parameters["coordinates"] as? Attribute2.ListAttribute)?.values ?: return null

            // getOrNull covers lists shorter than two elements. An element that is not a Double,
            // such as a string or a boxed Int, also makes the whole result null.
            val latitude = coords.getOrNull(0) as? Double ?: return null
            val longitude = coords.getOrNull(1) as? Double ?: return null

            // The first list element ends up as longitude, the second as latitude.
            return Coordinates(latitude = longitude, longitude = latitude)
        }

        /**
         * Pairs the design model from the shared converter with analytics tagged for the ADVIEW
         * location. Unlike convert, it does not pass Target.ADVIEW to the converter.
         */
        fun toListingPair(advert: Advert): ListingAdvertItem {
            return ListingAdvertItem(
                designAdvert = converter.fromAdvert(advert, false),
                analyticsAdvert = advert.advertToAnalytics(null, adsLocation = AnalyticsAdvert.AdsLocation.ADVIEW),
            )
        }

        /**
         * Only the exact string "let" maps to LET. Null or any other string, including "LET" in
         * another case, maps to SELL.
         */
        private fun getType(type: String?): Type {
            return when (type) {
                "let" -> Type.LET
                else -> Type.SELL
            }
        }

        /**
         * Passes the string form of the content_video value to YoutubeIdParser.extractVideoId. A
         * missing key yields null without calling the parser.
         */
        private fun getContentVideoLink(advert: Advert): String? {
            return advert.parameters["content_video"]?.value?.toString()?.let { YoutubeIdParser.extractVideoId(it) }
        }

        /**
         * Only real-estate and auto adverts get a euro price. All others get null, even when
         * priceEur is set.
         */
        private fun getPriceEurFormatted(advert: Advert): String? {
            if (!advert.isRealEstate && !advert.isAuto) {
                return null
            }
            return PriceFormatter.formatPrice(advert.priceEur)
        }

        /**
         * convert calls this twice: once with false to read "vehicle_vin" into vinAuto, and once
         * with true to read "full_vehicle_vin" into vinAutoFull. A missing key or a non-text
         * attribute gives null.
         */
        private fun getVin(
            advert: Advert,
            isFullVin: Boolean,
        ): String? {
            val key = if (isFullVin) "full_vehicle_vin" else "vehicle_vin"
            return (advert.parameters[key] as? Attribute2.TextAttribute)?.value
        }

        /**
         * Applies the same check as getVin(advert, true), so vinIsIndicated is true exactly when
         * vinAutoFull is non-null.
         */
        private fun hasFullVin(advert: Advert): Boolean {
            return (advert.parameters["full_vehicle_vin"] as? Attribute2.TextAttribute)?.value != null
        }

        /**
         * The attribute's nameLabel becomes the link text and its value becomes the URL. If either
         * is missing, including when the "import_link" key is absent, the result is null.
         */
        private fun getImportLink(advert: Advert): WebLink? {
            val text =
                advert.accountParameters["import_link"]
                    ?.nameLabel
            val url =
                advert.accountParameters["import_link"]
                    ?.value
                    ?.toString()
            return if (text == null || url == null) null else WebLink(text, url)
        }

        /**
         * Follows the same rule as getImportLink, applied to the "web_shop_link" account
         * parameter.
         */
        private fun getWebShopLink(advert: Advert): WebLink? {
            val text =
                advert.accountParameters["web_shop_link"]
                    ?.nameLabel
            val url =
                advert.accountParameters["web_shop_link"]
                    ?.value
                    ?.toString()
            return if (text == null || url == null) null else WebLink(text, url)
        }
    }

    // Filled by getCoordinates, which stores the list's first element as longitude and its second
    // as latitude.
    data class Coordinates(
        val latitude: Double,
        val longitude: Double,
    )

    // Produced by getType, where SELL is the fallback for any type string other than "let".
    enum class Type {
        SELL,
        LET,
    }

    // Created by getImportLink and getWebShopLink only when both the label and the URL are
    // present, so both fields are always non-null.
    data class WebLink(
        val text: String,
        val url: String,
    )
}
