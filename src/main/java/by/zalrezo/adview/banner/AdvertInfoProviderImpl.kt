/*
 * Adapts an advert and its parameter map to the banner targeting provider. Category, region and
 * area IDs come straight from the advert. Brand, type and filter values are looked up in the
 * parameters through keys derived from the subcategory, and the price is bucketed into a letter.
 * Any missing lookup yields an empty string.
 */
package by.zalrezo.adview.banner

import by.zalrezo.re.banner.provider.AdvertInfoProvider
import by.zalrezo.re.banner.utils.PuidKeyUtils
import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo
import by.zalrezo.re.sharedmodels.utils.AdvertUtils
import by.zalrezo.search.backend.entity.Parameter

class AdvertInfoProviderImpl(private val advert: AdvertInfo, val parameters: Map<String, Parameter>) : AdvertInfoProvider {
    override val category: Long
        get() = advert.category

    override val subCategory: Long
        get() = advert.subCategory

    override val region: Long
        get() = advert.region

    override val area: Long
        get() = advert.area

    /**
     * Reads the numeric "category" parameter as a subcategory and maps it to a brand key, then
     * returns that parameter's label. An absent or non-numeric value gives "".
     */
    override val brandValue: String
        get() = parameters["category"]
                ?.let { it as? Parameter.Number }
                ?.let { it.value.toLong() }
                ?.let { AdvertUtils.getBrandKeyBySubcategory(it) }
                ?.let { parameters[it] }
                ?.let { it.valueLabel }
                ?: ""

    override val categoryValue: String
        get() = parameters["category"]
                ?.let { it.valueLabel }
                ?: ""

    override val typeValue: String
        get() = parameters["category"]
                ?.let { it as? Parameter.Number }
                ?.let { it.value.toLong() }
                ?.let { AdvertUtils.getTypeKeyBySubcategory(it) }
                ?.let { parameters[it] }
                ?.let { it.valueLabel }
                ?: ""

    /**
     * Ranges are closed, so for example 250 gives A, 600 gives C and 90000 gives I. Anything above
     * 90000 or below -1 gives J.
     */
    override val price: String
        get() = when (advert.price) {
            in -1.0..300.0 -> "A"
            in 300.01..500.0 -> "B"
            in 500.01..1000.0 -> "C"
            in 1000.01..5000.0 -> "D"
            in 5000.01..15000.0 -> "E"
            in 15000.01..30000.0 -> "F"
            in 30000.01..50000.0 -> "G"
            in 50000.01..70000.0 -> "H"
            in 70000.01..90000.0 -> "I"
            else -> "J"
        }

    override val filters: String
        get() = parameters[PuidKeyUtils.getPuid35Key(advert.subCategory)]
                ?.let { it.value }
                ?.let { it.toString() }
                ?: ""
}
