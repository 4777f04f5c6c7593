/*
 * Models one advert decoded from JSON by a generated Moshi adapter, and derives typed flags and
 * values from its raw fields. The two attribute lists are turned into maps keyed by name on first
 * use. Most derived properties read those maps or the category string through lazy delegates with
 * no locking, so each value is computed once per instance and the first access belongs on one
 * thread. Paid-service flags come from paidServices, and isFavorite and isSeen are plain mutable
 * state that does not come from the JSON.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.moshi.PriceCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import by.zalrezo.searchapi.backend.entity.GeoHelper
import java.time.ZonedDateTime
import kotlin.LazyThreadSafetyMode

@JsonClass(generateAdapter = true)
data class Advert constructor (
        @Json(name = "ad_id") val id: Long,
        @Json(name = "list_time") val listTime: ZonedDateTime?,
        @Json(name = "paid_services") val paidServices: PaidServices?,
        @Json(name = "ad_parameters") val internalParameters: List<Attribute2>,
        @Json(name = "account_id") val accountId: String,
        @Json(name = "is_mine") val isMy: Boolean,
        @Json(name = "account_parameters") val internalAccountParameters: List<Attribute2>,
        @Json(name = "list_id") val listId: Long?,
        @Json(name = "images") val images: List<Image>,

        @PriceCurrency(currency = Price.Currency.USD)
        @Json(name = "price_usd") val priceUsd: Price?,

        @PriceCurrency(currency = Price.Currency.EUR)
        @Json(name = "price_eur") val priceEur: Price?,

        @PriceCurrency(currency = Price.Currency.BYN)
        @Json(name = "price_byn") val priceByn: Price?,
        @Json(name = "remuneration_type") val renumerationType: String?,

        @Json(name = "company_ad") val isCompanyAdvert: Boolean?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "category") val category: String?,
        @Json(name = "subject") val subject: String?,
        @Json(name = "body") val body: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "ad_link") val adLink: String?,
        @Json(name = "phone_hidden") val phoneHidden: Boolean?,
        @Json(name = "currency") val currency: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "feedback_info") val feedback: FeedbackInfo?,
        @Json(name = "show_parameters") val showParameters: ShowParameters? = null
) : GeoHelper() {
    // associateBy keeps the last attribute when two share a name, so a duplicate name shadows the
    // earlier one in every lookup below.
    val parameters by lazy(LazyThreadSafetyMode.NONE) { internalParameters.associateBy{ it.name } }
    val accountParameters by lazy(LazyThreadSafetyMode.NONE) { internalAccountParameters.associateBy { it.name } }

    // Declared outside the constructor, so each decoded instance starts with false here.
    @Transient
    var isFavorite: Boolean = false
    @Transient
    var isSeen: Boolean = false

    // A missing listTime gives 0 rather than null.
    val listTimeTimestamp: Long
        get() = listTime?.toInstant()?.toEpochMilli() ?: 0L

    // Parent category is the category id rounded down to whole thousands
    val parentId: Long? by lazy(LazyThreadSafetyMode.NONE) {
        // Integer division drops the last three digits, so category "1045" gives 1 and then 1000,
        // and "2010" gives 2000.
        var targetedParentId: Long? = null
        if (!category.isNullOrEmpty()) {
            try {
                targetedParentId = category?.toLong()?.div(1000)?.let { it * 1000 }
            } catch (e: Exception) {
                // A non-numeric category such as "abc" makes toLong throw; the error is printed
                // and parentId stays null.
                print(e)
            }
        }
        targetedParentId
    }

    val categoryId: Long? by lazy(LazyThreadSafetyMode.NONE) {  category?.toLongOrNull()  }

    // Parsing through Double accepts both "5" and "5.0" as 5; an unparseable value gives null.
    val region: Long? by lazy(LazyThreadSafetyMode.NONE) { parameters["region"]?.value?.toString()?.toDoubleOrNull()?.toLong() }

    val area: Long? by lazy(LazyThreadSafetyMode.NONE) { parameters["area"]?.value?.toString()?.toDoubleOrNull()?.toLong() }

    // Any value that is not a Boolean, including the string "true", counts as false.
    val isMultiregion: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["multiregion_enabled"]?.value as? Boolean ?: false }

    val trademark: String? by lazy(LazyThreadSafetyMode.NONE) { parameters["trademark"]?.value as? String  }

    val accountName: String? by lazy(LazyThreadSafetyMode.NONE) { accountParameters["name"]?.value as? String  }

    val b2cAvailable: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["b2c_availability"]?.value as? Boolean ?: false }

    // Only the string "1" counts; a Boolean true here gives false.
    val isRealPrice: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["re_real_price"]?.value as? String == "1" }

    val isBookingObjectChecked: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["re_object_checked"]?.value as? Boolean ?: false }

    val isBookingPrepayment: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["re_payment_online"]?.value as? Boolean ?: false }

    val isSuperHost: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["re_superhost"]?.value as? Boolean ?: false }

    // The value is parsed as a float and truncated, so "12.9" gives a BYN price of 12.
    val regularPrice: Price? by lazy(LazyThreadSafetyMode.NONE) { parameters["regular_price"]?.value?.toString()?.toFloatOrNull()?.let { Price.FACTORY.create(it.toLong(), Price.Currency.BYN) } }

    val isSell: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["type"]?.value == "sell" }

    val isRent: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["type"]?.value == "let" }

    // The attribute's subtype is checked, so a differently typed attribute with this name gives
    // false.
    val isBookingEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {(parameters["booking_enabled"] as? Attribute2.BooleanAttribute)?.value ?: false }

    // A missing attribute gives null through let and the cast, so the result is false.
    val isSelfEmployed: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["private_type"].let { it as? Attribute2.TextAttribute }?.value == "2" }

    val isStartPrice: Boolean by lazy(LazyThreadSafetyMode.NONE) { parameters["services_travel_start_price"]?.value == true }

    val servicePriceFor: String? by lazy(LazyThreadSafetyMode.NONE) { parameters["services_travel_price_for"]?.valueLabel }

    // Each category keeps its long-rent flag in its own parameter and code. For example, category
    // 1010 with rent_type "1" gives true, while 1030 and 1050 fall back to isRent. Any other
    // category, or a null categoryId, gives false.
    val isRentLong: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        when (categoryId) {
            1020L -> (parameters["house_rent_period"] as? Attribute2.TextAttribute)?.value == "10"
            1010L -> (parameters["rent_type"] as? Attribute2.TextAttribute)?.value == "1"
            1040L -> (parameters["rental_type"] as? Attribute2.TextAttribute)?.value == "3"
            1030L -> isRent
            1050L -> isRent
            else -> false
        }
    }

    // An advert with no status counts as active.
    val isActive: Boolean
        get() = status == "active" || status == null

    val isAuto: Boolean
        get() = parentId == 2000L

    val isHalva: Boolean
        get() = false

    val isHighlight: Boolean
        get() = paidServices?.highlight ?: false

    // True for the parent categories 1000 and 25000, so category "25010" qualifies.
    val isRealEstate: Boolean
      get() = parentId == 1000L || parentId == 25000L

    val isServices: Boolean
      get() = parentId == 13000L

    val isVip: Boolean
        get() = paidServices?.polepos ?: false

    fun ribbons(): String? {
        return paidServices?.ribbons
    }

    // Plain string codes, separate from the Price.Currency values used by the price annotations.
    companion object Currency {

        const val USD = "USD"

        const val EUR = "EUR"

        const val BYN = "BYR"
    }

}
