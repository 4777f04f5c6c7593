/*
 * Moshi maps a listing's JSON onto Advert through the generated adapter, and everything else is
 * derived from those fields. Each lazy property is computed once, on first read, without
 * synchronization. The raw parameter lists are first indexed by name, and most derived properties
 * read one entry from that map. They check the value's runtime type, so a value stored as the
 * wrong type yields null or false rather than an error.
 */
package by.zalrezo.search.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.search.moshi.annotations.PriceCurrency
import by.zalrezo.search.backend.entity.Parameter as AdParameter
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advert(
    @Json(name = "ad_id") val id: Long,
    @Json(name = "list_time") val listTime: ZonedDateTime?,
    @Json(name = "paid_services") val paidServices: PaidServices?,
    @Json(name = "ad_parameters") val internalParameters: List<AdParameter>,
    @Json(name = "account_id") val accountId: Long,
    @Json(name = "account_parameters") val internalAccountParameters: List<AdParameter>,
    @Json(name = "list_id") val listId: Long?,
    @Json(name = "message_id") val messageId: String?,
    @Json(name = "images") val images: List<Image>,
    @Json(name = "price_usd") @PriceCurrency(Price.Currency.USD) val priceUsd: Price?,
    @Json(name = "price_eur") @PriceCurrency(Price.Currency.EUR) val priceEur: Price?,
    @Json(name = "price_byn") @PriceCurrency(Price.Currency.BYN) val priceByn: Price?,
    @Json(name = "remuneration_type") val renumerationType: String?,
    @Json(name = "company_ad") val isCompanyAdvert: Boolean?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "subject") val subject: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "ad_link") val adLink: String?,
    @Json(name = "phone_hidden") val phoneHidden: Boolean?,
    @Json(name = "currency") val currency: String?
) {
    /**
     * associateBy keeps the last entry when two parameters share a name.
     */
    val parameters by lazy(LazyThreadSafetyMode.NONE) { internalParameters.associateBy { it.name } }
    val accountParameters by lazy(LazyThreadSafetyMode.NONE) { internalAccountParameters.associateBy { it.name } }

    // The parent category is the category id rounded down to a multiple of 1000.
    val parentId by lazy(LazyThreadSafetyMode.NONE) {
        if (!category.isNullOrEmpty()) {
            try {
                // Integer division drops the remainder, so "1050" gives 1 * 1000 = 1000. A
                // non-numeric category is logged and gives null.
                category.toLong() / 1000 * 1000
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Unlike parentId, a bad category gives null here without being logged.
     */
    val categoryId by lazy(LazyThreadSafetyMode.NONE) { category?.toLongOrNull() }

    val region by lazy(LazyThreadSafetyMode.NONE) { parameters["region"]?.value?.toString()?.toDoubleOrNull()?.toLong() }
    val area by lazy(LazyThreadSafetyMode.NONE) { parameters["area"]?.value?.toString()?.toDoubleOrNull()?.toLong() }
    /**
     * Only an actual Boolean true counts, so the text "true" yields false.
     */
    val isMultiregion by lazy(LazyThreadSafetyMode.NONE) { parameters["multiregion_enabled"]?.value?.let { it as? Boolean } == true }
    val trademark by lazy(LazyThreadSafetyMode.NONE) { parameters["trademark"]?.value as? String }
    val accountName by lazy(LazyThreadSafetyMode.NONE) { accountParameters["name"]?.value as? String }
    val b2cAvailable by lazy(LazyThreadSafetyMode.NONE) { parameters["b2c_availability"]?.value?.let { it as? Boolean } == true }

    /**
     * The value must equal the text "1", while the next two checks need a Boolean true.
     */
    val isRealPrice by lazy(LazyThreadSafetyMode.NONE) { parameters["re_real_price"]?.value == "1" }
    val isBookingObjectChecked by lazy(LazyThreadSafetyMode.NONE) { parameters["re_object_checked"]?.value == true }
    val isBookingPrepayment by lazy(LazyThreadSafetyMode.NONE) { parameters["re_payment_online"]?.value == true }

    /**
     * Only a Float value qualifies, and its fraction is truncated, so 99.9f becomes a price of 99
     * BYN.
     */
    val regularPrice by lazy(LazyThreadSafetyMode.NONE) {
        (parameters["regular_price"]?.value as? Float)?.let { Price(it.toLong(), 0, Price.Currency.BYN) }
    }

    /**
     * These read the "type" parameter, not the top-level type field.
     */
    val isSell by lazy(LazyThreadSafetyMode.NONE) { parameters["type"]?.value == "sell" }
    val isRent by lazy(LazyThreadSafetyMode.NONE) { parameters["type"]?.value == "let" }
    /**
     * Moshi skips transient fields, so this flag is never read from JSON and starts false until
     * set in code.
     */
    @Transient
    var isFavorite: Boolean = false
    /**
     * The parameter must be the AdParameter.Boolean subtype, or the result is false.
     */
    val isBookingEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        (parameters["booking_enabled"] as? AdParameter.Boolean)?.value ?: false
    }

    val isRentLong: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // For example, category "1010" with rent_type text "1" gives true. Categories 1030 and
        // 1050 reuse isRent, and any other category, or a null one, gives false.
        when (categoryId) {
            1020L -> (parameters["house_rent_period"] as? AdParameter.Text)?.value == "10"
            1010L -> (parameters["rent_type"] as? AdParameter.Text)?.value == "1"
            1040L -> (parameters["rental_type"] as? AdParameter.Text)?.value == "3"
            1030L, 1050L -> isRent
            else -> false
        }
    }

    /**
     * For example, category "2031" has parentId 2000, so isAuto is true and isRealEstate is false.
     */
    fun isRealEstate() = parentId == 1000L
    fun isAuto() = parentId == 2000L

    /**
     * A null paidServices makes these flags false and ribbons null.
     */
    fun isHalva() = paidServices?.halva ?: false

    fun isVip() = paidServices?.polepos ?: false
    fun isHighlight() = paidServices?.highlight ?: false
    fun ribbons() = paidServices?.ribbons

    companion object Currency {
        const val USD = "USD"
        const val BYN = "BYR"
        const val EUR = "EUR"
    }
}
