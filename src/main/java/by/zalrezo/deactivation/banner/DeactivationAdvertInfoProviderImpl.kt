/*
 * Adapts a DeactivationAdvert to AdvertInfoProvider: category, subcategory, region and area are
 * read from the advert on each access, the price becomes a letter band, and the filter, brand,
 * type and category text values are empty strings.
 */
package by.zalrezo.deactivation.banner

import by.zalrezo.deactivation.ui.data.DeactivationAdvert
import by.zalrezo.re.banner.provider.AdvertInfoProvider

class DeactivationAdvertInfoProviderImpl(
    private val advert: DeactivationAdvert
) : AdvertInfoProvider {
    override val category: Long get() = advert.category
    override val subCategory: Long get() = advert.subCategory
    override val region: Long get() = advert.region
    override val area: Long get() = advert.area
    override val filters: String get() = ""
    /**
     * Bands are checked in order, so a price of 750 falls in 500.01..1000.0 and gives C, while
     * anything above 90000 gives J.
     */
    override val price: String
        get() = when (advert.price.toDouble()) {
            in -1.0..300.0 -> "A"
            in 300.01..500.0 -> "B"
            in 500.01..1_000.0 -> "C"
            in 1_000.01..5_000.0 -> "D"
            in 5_000.01..15_000.0 -> "E"
            in 15_000.01..30_000.0 -> "F"
            in 30_000.01..50_000.0 -> "G"
            in 50_000.01..70_000.0 -> "H"
            in 70_000.01..90_000.0 -> "I"
            else -> "J"
        }
    override val brandValue: String get() = ""
    override val typeValue: String get() = ""
    override val categoryValue: String get() = ""
}
