/*
 * Reads banner targeting values from the cached "GENERAL" filter of the given Filters, looking
 * that filter up again on every access. Two private helpers do the lookup. filterValueForKey gives
 * raw values, joining list entries with ':'. filterLabelForKey gives the ru labels, joining them
 * with ','. Both give an empty string when the filter or key is missing. Numeric properties parse
 * those values and fall back to 0, except subCategory, which falls back to category.
 */
package by.zalrezo.re.banner.provider

import by.zalrezo.re.banner.utils.PuidKeyUtils
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.sharedmodels.utils.AdvertUtils
import by.zalrezo.re.taxonomy.ParameterValue

typealias ParameterName = String
typealias FilterValue = String

class FiltersInfoProviderImpl(
    private val filters: Filters
) : FiltersInfoProvider {

    override val category: Long
        get() = filterValueForKey("parent_category").toLongOrNull() ?: 0L

    override val subCategory: Long
        get() = filterValueForKey("category").toLongOrNull() ?: category

    override val region: Long
        get() = filterValueForKey("region").toLongOrNull() ?: 0L

    override val area: Long
        get() = filterValueForKey(Filters.ParameterNames.AREA).toLongOrNull() ?: 0L

    override val categoryValue: String
        get() = filterLabelForKey("parent_category")

    override val subCategoryValue: String
        get() = filterLabelForKey("category")

    override fun getBrandValue(category: Long, subCategory: Long) =
        filterLabelForKey(AdvertUtils.getBrandKeyBySubcategory(subCategory))

    override val queryValue: String
        get() = filters.getCachedFilterForKey("GENERAL")?.getSearchQuery() ?: ""

    override fun getFilters(category: Long, subCategory: Long): String {
        val puid35Key = PuidKeyUtils.getPuid35Key(subCategory)
        // Prefixes are stripped in this order, each at most once, so "v.and:x" becomes "x" but
        // "and:v.x" keeps "v.x".
        val puid35Value = filterValueForKey(puid35Key)
            .removePrefix("v.").removePrefix("and:").removePrefix("or:")
        // For example, if subcategory 2010 selects key cars_brand and that parameter holds the
        // single value "v.5", then category 2000 gives "2000:2010:5".
        return "$category:$subCategory:$puid35Value"
    }

    override val price: String
        get() = filterValueForKey("price")

    override fun getTypeValue(category: Long, subCategory: Long) =
        filterLabelForKey(AdvertUtils.getTypeKeyBySubcategory(subCategory))

    /**
     * Null labels in a list are dropped before joining, so two labelled entries and one unlabelled
     * entry give "a,b".
     */
    private fun filterLabelForKey(key: ParameterName) =
        filters.getCachedFilterForKey("GENERAL")?.getParameterValues()?.get(key).let { filter ->

            when (filter) {
                is ParameterValue.Single -> filter.single?.labels?.ru ?: ""
                is ParameterValue.List -> filter.values
                    .map { it?.labels }
                    .filterNotNull()
                    .map { it.ru }
                    .joinToString(",")

                else -> ""
            }
        }

    private fun filterValueForKey(key: ParameterName): FilterValue {
        with(filters.getCachedFilterForKey("GENERAL")?.getParameterValues()?.get(key)) {
            return when (this) {
                is ParameterValue.Single -> this.single?.value ?: ""
                is ParameterValue.List -> this.values.filterNotNull().joinToString(separator = ":") {
                    it.value.toString()
                }

                else -> this?.queryValue ?: ""
            }
        }
    }

}
