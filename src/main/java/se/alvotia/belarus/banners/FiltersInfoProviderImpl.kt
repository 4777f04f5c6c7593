/*
 * Answers banner-targeting queries by reading parameter values from the cached "GENERAL" filter.
 * Each getter goes through filterValueForKey, which flattens a parameter into one ":"-joined
 * string, or "" when the filter or key is absent. Numeric getters parse that string and fall back
 * to 0.
 */
package se.alvotia.belarus.banners

import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.taxonomy.ParameterValue

class FiltersInfoProviderImpl(private val filters: Filters) : FiltersInfoProvider {

    override fun getCategory(): Long =
        filterValueForKey("parent_category").toLongOrNull() ?: 0

    /**
     * A missing or non-numeric "category" falls back to the parent category. For example, parent
     * "1000" with no category gives 1000.
     */
    override fun getSubCategory(): Long =
        filterValueForKey("category").toLongOrNull()
            ?: getCategory()


    override fun getRegion(): Long =
        filterValueForKey("region").toLongOrNull() ?: 0

    override fun getArea(): Long = filterValueForKey(Filters.ParameterNames.AREA).toLongOrNull() ?: 0

    override fun getFilters(category: Long): String {
        // The type parameter key depends on the category
        val key = when {
            1000 <= category && 1999 >= category -> "type"
            category == 3040L -> "furniture_type"
            category == 5090L -> "appliances_type"
            else -> ""
        }

        // Strip the value and operator prefixes from the query value
        var typeValues = filterValueForKey(key)
        // Each prefix is removed at most once and in this order. So "v.or:x" becomes "x", but
        // "or:v.x" keeps "v.x".
        typeValues = typeValues.removePrefix("v.")
        typeValues = typeValues.removePrefix("and:")
        typeValues = typeValues.removePrefix("or:")

        return typeValues
    }

    override fun getPrice(): String = filterValueForKey("price")

    private fun filterValueForKey(key: String): String {
        val generalFilter =
            filters.getCachedFilterForKey("GENERAL")
        // A Single prefers its chosen value, otherwise joining all options. A List drops nulls, so
        // values "a" and "b" give "a:b". Other kinds use the raw query value.
        return when (val value = generalFilter?.parameterValues?.get(key)) {
            is ParameterValue.Single -> {
                value.single?.value
                    ?: value.options.joinToString(":") { item -> item.value }
            }
            is ParameterValue.List ->
                value
                    .values
                    .filterNotNull()
                    .joinToString(":") { item -> item.value }
            else -> value?.queryValue ?: ""
        }
    }
}
