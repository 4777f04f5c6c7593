/*
 * Holds one advert's analytics snapshot as an immutable data class, mostly nullable fields with
 * defaults, so callers set only what they know. Its small predicates compare category, region,
 * area, block name and recommendation date against private constants, and getCategoryPath builds a
 * category label. Nested enums and a parameter record describe the advert's kind, seller,
 * placement and attributes.
 */
package by.zalrezo.analytics.entity

import java.time.ZonedDateTime

data class AnalyticsAdvert(
    val id: Long,
    val listId: Long? = null,
    val subject: String? = null,
    val parentId: Long? = null,
    val category: String? = null,
    val type: Type = Type.SELL,
    val currency: String? = null,
    val userType: UserType = UserType.PRIVATE,
    val price: Double? = null,
    val createdDate: ZonedDateTime? = null,
    val categoryId: Long? = null,
    val isCompanyAdvert: Boolean = false,
    val regionId: Long? = null,
    val regionName: String? = null,
    val areaId: Long? = null,
    val areaName: String? = null,
    val hasDelivery: Boolean? = null,
    val description: String? = null,
    val images: List<String>? = null,
    val isVip: Boolean = false,
    val phone: String? = null,
    val accountId: Long? = null,
    val adLink: String? = null,
    val isHalva: Boolean? = null,
    val parent: String? = null,
    val mainCurrency: String? = null,
    val mainPrice: Double? = null,
    val url: String? = null,
    val searchUid: String? = null,
    val isRE: Boolean = false,
    val isAuto: Boolean = false,
    val adsLocation: AdsLocation? = null,
    val categoryType: String? = null,
    val isBooking: Boolean = false,
    val parameters: Map<String, AnalyticsAdvertParameter>? = null,
    val isMultiregion: Boolean = false,
    val listingAdPosition: Int = -1,
    val rank: Int? = null,
    val totalRank: Int? = null,
    val listingAdsBlockName: String? = null,
    val page: Long? = null,
    val personalRecommendationsGenerationDate: String? = null
) {

    fun isCategory1010() = categoryId == CATEGORY_ID_1010

    // Both bounds are inclusive, so area 22 and 30 both count; a null areaId gives false, since
    // Kotlin's nullable range check never matches null.
    fun isInAreaRange() =
        areaId in AREA_ID_RANGE_RANGE_FROM..AREA_ID_RANGE_RANGE_TO

    fun isRegion7() = regionId == REGION_ID_7

    fun hasPersonalRecommendationsDate() =
        personalRecommendationsGenerationDate != null

    // Needs both flags: a VIP advert in a null or differently spelled block, such as "Main", is
    // false because the string check is case-sensitive.
    fun isVipInMainBlock() = isVip && listingAdsBlockName == MAIN_BLOCK_VALUE

    // Example: parentId 5 with categoryId 1010 gives "5 > 1010"; parentId 5 alone gives "5"; a
    // null parentId gives "0000" even when categoryId is set.
    fun getCategoryPath() = when {
        parentId != null && categoryId != null -> "$parentId > $categoryId"
        parentId != null -> "$parentId"
        else -> DEFAULT_VALUE
    }

    // The constants are private, so other code reaches them only through the predicates above.
    companion object {
        private const val CATEGORY_ID_1010 = 1010L
        private const val REGION_ID_7 = 7L
        private const val AREA_ID_RANGE_RANGE_FROM = 22L
        private const val AREA_ID_RANGE_RANGE_TO = 30L
        private const val MAIN_BLOCK_VALUE = "main"
        private const val DEFAULT_VALUE = "0000"
    }

    enum class Type {
        RENT, SELL;
    }

    enum class UserType {
        PRO, PRIVATE
    }

    enum class AdsLocation {
        ADVIEW, SIMILAR_ADVERT_PRO, ZALREZO_MARKET_RECOMMEND, LISTING, VIEWED_EARLIER, SHOP_LISTING, SHOP_LISTING_VIP, FAVORITES
    }

    data class AnalyticsAdvertParameter(
        val name: String,
        val value: Any?,
        val valueLabel: String?
    )
}
