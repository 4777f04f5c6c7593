package by.zalrezo.re.banner.provider

/**
 * Holds information about an advert that is passed to banner providers.
 */
data class AdvertInfo(
    val category: Long,
    val subCategory: Long,
    val region: Long,
    val area: Long,
    val price: Double,
    val filters: String,
)
