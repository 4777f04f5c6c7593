/*
 * Exposes the current search filters as the fields of FilterParametersSource. Each property is
 * recomputed on every read from the GENERAL filter's parameter values. When there is no GENERAL
 * filter, strings come back empty and ranges come back null. subcategory is used to build the keys
 * for categoryPath and parameterString.
 */
package ratings.filter

import app.ads2.CategoryKeys
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue
import filterparams.FilterParametersSource

class FilterParameters(val filters: Filters) : FilterParametersSource {

    // Falls back to the parent category when no category is selected
    override val subcategory: Long get() = getParamValue("category").toLongOrNull() ?: category
    override val region: String get() = getParamValue("region")
    override val currency: String get() = getParamValue("currency")
    /**
     * A missing or non-numeric parent category gives 0, and subcategory then returns 0 as well
     * when category is also unset.
     */
    override val category: Long get() = getParamValue("parent_category").toLongOrNull() ?: 0
    /**
     * The raw values "let" and "sell" become codes "1" and "2", and anything else, including no
     * value, gives an empty string.
     */
    override val adType: String
        get() = when (getParamValue("type")) {
            "let" -> "1"
            "sell" -> "2"
            else -> ""
        }
    /**
     * company_ad values "0" and "1" shift to "1" and "2", and other values give an empty string.
     */
    override val companyAdType: String
        get() = when (getParamValue("company_ad")) {
            "0" -> "1"
            "1" -> "2"
            else -> ""
        }
    override val condition: String get() = getParamValue("condition")
    override val sortOrder: String get() = getParamValue(Filters.AreaHackConfig.areaHack)
    override val query: String get() = filters.findFilter("GENERAL")?.query ?: ""
    /**
     * The path runs from the parent category down to the leaf, and unset levels drop out, so with
     * only a parent set it has one element.
     */
    override val categoryPath: List<String>
        get() {
            val path = listOf(
                getParentCategoryLabel(),
                getCategoryLabel(),
                getCategoryAttrLabel(),
                getLeafCategoryLabel()
            )

            return path.filter { it.isNotEmpty() }
        }
    /**
     * At most one of each prefix is removed, in this order: "v.and:x" becomes "x", but "and:v.x"
     * becomes "v.x".
     */
    override val parameterString: String
        get() = getParamValue(CategoryKeys.typeKey(subcategory, true))
            .removePrefix("v.")
            .removePrefix("and:")
            .removePrefix("or:")
    override val priceFrom: Double? get() = findRangeValue("price")?.from?.toDouble()
    override val priceTo: Double? get() = findRangeValue("price")?.to?.toDouble()

    /**
     * A single value gives its ru label. A list joins its labels with commas, skipping null
     * entries and null labels but keeping a missing ru as empty.
     */
    fun getLabel(key: String): String {
        val values = filters.findFilter("GENERAL")?.parameterValues() ?: return ""
        return when (val value = values[key]) {
            is ParameterValue.SingleValue -> value.single?.labels?.ru ?: ""
            is ParameterValue.List -> value.valueSet.mapNotNull { it?.labels }.joinToString(",") { it.ru ?: "" }
            else -> ""
        }
    }
    /**
     * Returns null when the key holds a non-range value, which makes priceFrom and priceTo null.
     */
    fun findRangeValue(key: String): ParameterValue.RangeInputValue? {
        val values = filters.findFilter("GENERAL")?.parameterValues() ?: return null
        return values[key] as? ParameterValue.RangeInputValue
    }

    fun getCategoryAttrLabel():String {
        return getLabel(CategoryKeys.brandKey(subcategory))
    }

    fun getParentCategoryLabel():String {
        return getLabel("parent_category")
    }
    fun getCategoryLabel():String {
        return getLabel("category")
    }

    fun getLeafCategoryLabel():String{
        return getLabel(CategoryKeys.adTypeKey(subcategory))
    }

    /**
     * A list value joins its non-null values with ":", so ["a","b"] gives "a:b". Other value types
     * give their displayValue, and an absent key gives "".
     */
    fun getParamValue(key: String): String {
        val values = filters.findFilter("GENERAL")?.parameterValues() ?: return ""
        return when (val value = values[key]) {
            is ParameterValue.SingleValue -> value.single?.value ?: ""
            is ParameterValue.List -> value.valueSet.filterNotNull().joinToString(":") { it.value }
            else -> value?.displayValue ?: ""
        }
    }
}
