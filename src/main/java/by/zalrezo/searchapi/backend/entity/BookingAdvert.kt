/*
 * Holds one booking advert decoded from JSON by a Moshi-generated adapter, with each property
 * bound to its JSON key and the price read in BYN. Helper members derive display flags from
 * optional nested data such as paid services and the ad snapshot, treating a missing object as
 * false. The category string is parsed lazily into a numeric id and a parent id.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.moshi.PriceCurrency
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import by.zalrezo.searchapi.backend.entity.GeoHelper
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BookingAdvert(
    @Json(name = "id") val id: String,
    @Json(name = "ad_id") val adId: Long,
    @Json(name = "subject") val subject: String?,
    @Json(name = "image") val image: Image?,
    @Json(name = "images") val images: List<Image>?,
    @Json(name = "address") val address: String?,
    @PriceCurrency(currency = Price.Currency.BYN)
    @Json(name = "price") val priceByn: Price?,
    @Json(name = "short_description") val shortDescription: String?,
    @Json(name = "is_superhost") val isSuperHost: Boolean,
    @Json(name = "is_object_checked") val isObjectChecked: Boolean,
    @Json(name = "rooms") val rooms: Int?,
    @Json(name = "floor") val floor: Int?,
    @Json(name = "is_online_payment") val isOnlinePayment: Boolean?,
    @Json(name = "is_instant_approval") val isInstantApproval: Boolean?,
    @Json(name = "category") val category: String,
    @Json(name = "list_id") val listId: Long,
    @Json(name = "paid_services") val paidServices: PaidServices?,
    @Json(name = "is_calculated_price") val isCalculatedPrice: Boolean?,
    @Json(name = "size") val size: Int?,
    @Json(name = "floors") val floors: Int?,
    @Json(name = "region") val region: String,
    @Json(name = "area") val area: Int?,
    @Json(name = "flat_new_building") val flatNewBuilding: Boolean,
    @Json(name = "type") val type: String,
    @Json(name = "rent_type") val rentType: String,
    @Json(name = "house_rent_period") val houseRentPeriod: String?,
    @Json(name = "photo_3d") val photo3d: String?,
    @Json(name = "photo_3d_enabled") val photo3dEnabled: Boolean?,
    @Json(name = "content_video") val contentVideo: String?,
    @Json(name = "list_time") val listTime: ZonedDateTime?,
    @Json(name = "coordinates") val coordinates: List<Double>,
    @Json(name = "is_mine") val isMine: Boolean?,
    @Json(name = "metro_station_names") val metroStationNames: List<LocalizedValue>?,
    @Json(name = "title") val title: LocalizedValue?,
    @Json(name = "ad_snapshot") val adSnapshot: AdSnapshot?,
    @Json(name = "self_url") val hotelUrl: String?,
    @Json(name = "is_non_refundable_payment") val isNonRefundablePayment: Boolean? = false,
    @Json(name = "guests_choice") val guestsChoice: List<Int>? = listOf()
) : GeoHelper() {

    // Both flags must be explicitly set: online payment true and non-refundable false; a null in
    // either gives false, while an absent non-refundable key falls back to the default false.
    fun isFreeCancellation() = isOnlinePayment == true && isNonRefundablePayment == false

    // Returns false for every advert, whatever the data.
    fun isHalva() = false

    // A null self URL becomes an empty string.
    val urlHotel get() = hotelUrl.orEmpty()

    // Without paid services the advert is not highlighted; the same rule applies to the VIP flag
    // below.
    fun isHighlight() = paidServices?.highlight ?: false

    fun isVip() = paidServices?.polepos ?: false

    fun ribbons() = paidServices?.ribbons

    // Only building type 1 counts as a hotel; a missing snapshot gives false.
    fun isHotel(): Boolean = adSnapshot?.buildingType == 1

    // A non-numeric category gives null; the value is computed on first read without locking.
    val categoryId: Long? by lazy(LazyThreadSafetyMode.NONE) { category.toLongOrNull() }

    // Category id rounded down to the thousand
    val parentId: Long? by lazy(LazyThreadSafetyMode.NONE) {
        // An empty category returns null without trying to parse it.
        if (category.isEmpty()) return@lazy null

        try {
            // Integer division drops the last three digits, so "12345" becomes 12 and then 12000.
            category.toLong() / 1000 * 1000L
        } catch (e: Exception) {
            print(e)
            null
        }
    }

}
