/*
 * Adapts an AdvertAV into SearchParams by reading its fields and its rawParameters attribute map
 * on every property access, with no caching. Missing data falls back to 0, 0.0 or an empty string.
 * price and priceValue share parsePrice. categoryPath gathers three name lookups, two of which are
 * keyed by the numeric value of the "category" attribute.
 */
package app.advert.params

import app.ads2.CategoryKeys
import app.search.SearchParams
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.core.ktx.removeWhitespace
import by.zalrezo.searchapi.backend.entity.Attribute2

//todo рассмотреть возможность переноса логики на уровень конкретной апишки+код в AdvertAV
internal class AdvertSearchParams(private val advert: AdvertAV) : SearchParams {
    /**
     * Returns the advert's categoryId. The same value selects the type key that parameterValue
     * reads.
     */
    override val advertId: Long
        get() = advert.categoryId ?: 0L

    override val title: String
        get() = advert.subject.orEmpty()

    override val price: Double
        get() = parsePrice()

    override val areaName: String
        get() = advert.rawParameters["area"]?.value?.toString() ?: ""

    override val parameterValue: String
        get() = advert.rawParameters[CategoryKeys.typeKey(advertId, false)]?.value?.toString() ?: ""

    override val currency: String
        get() = "BYN"

    override val sellerType: String
        get() = if (advert.isCompanyAdvert) "2" else "1"

    override val category: Long
        get() = advert.parentId ?: 0L

    /**
     * Empty unless asNumber yields a value. The number is truncated to Long, so 7.0 becomes "7".
     */
    override val region: String
        get() = advert.rawParameters["region"]?.asNumber()?.value?.toLong()?.toString() ?: ""

    override val priceValue: Double
        get() = parsePrice()

    /**
     * Empty names are dropped, so with no group label the list holds two entries: the category
     * name, then the parent name.
     */
    override val categoryPath: List<String>
        get() = listOf(categoryName, categoryGroupName, parentCategoryName).filter { it.isNotEmpty() }

    override val typeCode: String
        get() {
            return when (advert.type) {
                AdvertAV.Type.SELL -> "2"
                AdvertAV.Type.LET -> "1"
            }
        }

    override val condition: String
        get() {
            val conditionParam = advert.rawParameters["condition"]
            return conditionParam?.value.toString()
        }

    override val parentCategoryName: String
        get() {
            // A non-number "category" attribute, or a missing brand label, gives "".
            val parentCategoryAttr = advert.rawParameters["category"] as? Attribute2.NumberAttribute
            val categoryValue = parentCategoryAttr?.value?.toLong()
            return categoryValue?.let { advert.rawParameters[CategoryKeys.brandKey(it)]?.valueLabel } ?: ""
        }

    override val categoryName: String
        get() = advert.rawParameters["category"]?.valueLabel ?: ""

    /**
     * For example, "1 234,50" loses its whitespace and its comma becomes a dot. The first match,
     * "1234.50", then gives 1234.5. A null price or no match gives 0.0.
     */
    private fun parsePrice(): Double {
        return try {
            val temp = advert.priceByn?.removeWhitespace()?.replace(",".toRegex(), ".")
            // The digits may be followed by a dot and a fractional part,
            // so a lone "5" gives 5.0.
            val pattern: Regex = "-?\\d+(\\.\\d+)?".toRegex()
            val result: Double? = pattern.find(temp ?: "")?.value?.toDouble()
            return result ?: 0.0
        } catch (ex: Exception) {
            ex.printStackTrace()
            return 0.0
        }
    }

    override val categoryGroupName: String
        get() {
            val parentCategoryAttr = advert.rawParameters["category"] as? Attribute2.NumberAttribute
            val categoryValue = parentCategoryAttr?.value?.toLong()
            // Same lookup as parentCategoryName, but through the ad type key instead of the brand
            // key.
            return categoryValue?.let { advert.rawParameters[CategoryKeys.adTypeKey(it)]?.valueLabel } ?: ""
        }
}
