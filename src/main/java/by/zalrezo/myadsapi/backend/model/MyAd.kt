/*
 * Decodes a JSON record of one ad, with its status, category, prices, promotion flags, dates and
 * thumbnails, through Moshi's generated adapter, and derives display values from the raw string
 * fields. Price strings of digits become Price values in BYN, the first thumbnail becomes a
 * gallery image URL built by Images, and the remuneration code together with the price picks a
 * PriceType. Each derived property is recomputed on every read, and no state is cached between
 * calls.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.core.network.Images
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Keys absent from the JSON take the constructor defaults, so only properties without a default
 * must be present for decoding to succeed. Properties marked IntBoolean go through that
 * qualifier's adapter. The var properties can be reassigned after parsing, and the copies made by
 * copy() carry those values.
 */
@JsonClass(generateAdapter = true)
data class MyAd(
    @Json(name = "ad_id")
    val adId: String,

    @Json(name = "list_id")
    val listId: String? = null,

    @Json(name = "action_id")
    val actionId: String,
    @Json(name = "ad_status")
    val status: MyAdStatus,
    @Json(name = "db_status")
    val dbStatus: MyAdStatus,
    @Json(name = "body")
    val body: String? = null,
    @IntBoolean
    @Json(name = "bumped")
    val bumped: Boolean = false,
    @Json(name = "category")
    val category: String,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "category_parent")
    val categoryParent: String,
    @Json(name = "category_parent_name")
    val categoryParentName: String,
    @IntBoolean
    @Json(name = "company_ad")
    val isCompanyAd: Boolean = false,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "date")
    val date: ZonedDateTime? = null,
    @Json(name = "days_remain")
    val daysRemain: String? = null,
    @Json(name = "placement_days_remain")
    val placementDaysRemain: String? = null,

    @Json(name = "date_expired")
    val dateExpired: ZonedDateTime? = null,
    @Json(name = "delete_from_date")
    val deleteDate: ZonedDateTime? = null,
    @IntBoolean
    @Json(name = "highlight")
    val isHighlighted: Boolean = false,
    @Json(name = "phone_hidden")
    val phoneHidden: String,
    @IntBoolean
    @Json(name = "polepos")
    val isVip: Boolean = false,
    @IntBoolean
    @Json(name = "lanvomex_enabled")
    val isLanvoMex: Boolean = false,
    @Json(name = "price")
    val price: String? = null,
    @Json(name = "regular_price")
    val regularPrice: String? = null,
    @Json(name = "price_suffix")
    val priceSuffix: String? = null,
    @IntBoolean
    @Json(name = "prolong_perm")
    val isCanBeProlonged: Boolean = false,
    @Json(name = "ribbons")
    var ribbons: String? = null,
    @Json(name = "subject")
    val subject: String? = null,
    @Json(name = "remuneration_type")
    val remunerationType: String? = null,
    @Json(name = "thumbs")
    val thumbs: List<Thumb> = emptyList(),
    @Json(name = "statistics")
    val statistics: MyAdStatistics? = null,
    @IntBoolean
    @Json(name = "delivery_enabled")
    var isDeliveryEnabled: Boolean = false,
    @IntBoolean
    @Json(name = "halva")
    var isInstallmentEnabled: Boolean = false,
    @IntBoolean
    @Json(name = "delete_perm")
    var isCanBeDeleted: Boolean = false,

    @Json(name = "region")
    var region: String = "0",

    @Json(name = "area")
    var area: String = "0",

    @Json(name = "region_name")
    var regionName: String? = null,
    @IntBoolean
    @Json(name = "activate_perm")
    var isCanBeActivated: Boolean = false,

    @IntBoolean
    @Json(name = "is_favourite")
    var isFavorite: Boolean = false,

    @Json(name = "link")
    var link: String? = null,

    @Json(name = "polepos_end")
    val vipEnd: ZonedDateTime? = null,

    @Json(name = "highlight_end")
    val highlightEnd: ZonedDateTime? = null,

    @Json(name = "ribbons_end")
    val ribbonsEnd: ZonedDateTime? = null,

    @Json(name = "bumps_remain")
    val bumpsRemain: String? = null,

    @Json(name = "b2c_availability")
    val isEcom: String = "0",

    @IntBoolean
    @Json(name = "booking_enabled")
    val isBooking: Boolean = false,

    @IntBoolean
    @Json(name = "re_object_checked")
    val reObjectChecked: Boolean = false,

    @IntBoolean
    @Json(name = "re_activation_disabled")
    val reActivationDisabled: Boolean = false,

    @IntBoolean
    @Json(name = "re_deactivate_free_pro")
    val reDeactivateFreePro: Boolean = false,

    @Json(name = "slot_id")
    val slotId: String? = null,

    @IntBoolean
    @Json(name = "self_employed_restriction")
    val selfEmployedRestriction: Boolean = false,

    @IntBoolean
    @Json(name = "re_deactivate_no_card")
    val reDeactivateNoCard: Boolean = false,

    @Json(name = "vat_is_payer")
    val isSelfemployedRetryVerification: String? = null,

    @Json(name = "waiting_publication_till_date")
    val waitingPublicationTillDate: ZonedDateTime? = null
) {
    // Splits a digit string into whole and fractional parts of 100. With the extra-zero flag on,
    // "12345" drops its last two digits to give 123, which yields 1 and 23. With the flag off, the
    // whole of "12345" is read, which yields 123 and 45. Null, empty or two-character input
    // returns null in both modes, so "50" gives null. Any non-digit text makes toLong throw
    // NumberFormatException.
    private fun formatPrice(price: String?, isHaveExtraZero: Boolean = true): Price? {
        if (price.isNullOrEmpty() || price.length <= 2) return null
        val cleanPrice = if (isHaveExtraZero) {
            price.substring(0, price.length - 2).toLong()
        } else {
            price.substring(0, price.length).toLong()
        }
        val minPrice = cleanPrice % 100
        val ruPrice = cleanPrice / 100
        return Price(ruPrice, minPrice, Price.Currency.BYN)
    }

    // An explicit mediaStorage value wins over the isYams flag. The result is null only when
    // mediaStorage is null and isYams is false or null.
    private fun getImageUploader(img: Thumb): String? =
        img.mediaStorage ?: if (img.isYams == true) "yams" else null

    // Returns false for null, for an empty string and for "0", and true for any other ribbons
    // value.
    fun isRibbonned(): Boolean {
        return !ribbons.isNullOrEmpty() && ribbons != "0"
    }

    // Applies the extra-zero trimming, so the last two digits of price are discarded.
    val formattedPrice: Price?
        get() = formatPrice(price)

    // Keeps every digit of regularPrice, unlike formattedPrice. This means the two values must not
    // be compared as though they were scaled the same way.
    val formattedRegularPrice: Price?
        get() = formatPrice(regularPrice, false)

    val imageUrl: String?
        get() {
            // Only the first thumbnail is used. An empty thumbs list gives null.
            val firstImg = thumbs.getOrNull(0)
            return if (firstImg != null) Images.buildImageUrl(
                firstImg.imageId,
                Images.Format.GALLERY,
                getImageUploader(firstImg),
                firstImg.path
            ) else null
        }

    val priceType: PriceType
        get() = when {
            remunerationType == "0" -> PriceType.NO_PRICE
            // Code "1" counts as CONTRACT only when price is exactly "0" or null. An empty price
            // string falls through to PRICE.
            remunerationType == "1" && (price == "0" || price == null) -> PriceType.CONTRACT
            remunerationType == "1" -> PriceType.PRICE
            // A null remunerationType or any unlisted code ends in NO_PRICE, the same result as
            // code "0".
            remunerationType == "2" -> PriceType.FREE
            else -> PriceType.NO_PRICE
        }

}
