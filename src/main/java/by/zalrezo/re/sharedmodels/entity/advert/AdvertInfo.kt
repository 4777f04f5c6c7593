/*
 * Immutable holder for one advert's ids, subject, category, subcategory, region and area codes,
 * and price.
 */
package by.zalrezo.re.sharedmodels.entity.advert

data class AdvertInfo(
    val adId: Long,
    val adListId: Long,
    val subject: String,
    val category: Long,
    val subCategory: Long,
    val region: Long,
    val area: Long,
    val price: Double
)
