/*
 * Builds the map of URL query parameters that describes a filter, keyed by each parameter's URL
 * name, the same keys FilterComposer reads back. Parameter values are converted first. Then the
 * search text, a default sort, the title-search flag and the parent/category rule are applied to
 * the mutable result in a fixed order.
 */
package by.zalrezo.re.filter

import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.formatter.QueryRangeFormatter

class FilterQueryComposer {

    fun getQuery(filter: Filter): Map<String, String> {
        // Parameters without a URL name all share the empty key, and when two entries map to one
        // key, mapKeys keeps the later one.
        return filter.getParameterValues()
            .mapKeys { it.value.urlName ?: "" } // avoid NPE
            .mapValues { getQueryValue(filter, it.value) ?: "" }
            .filterValues { !it.isBlank() }
            .filter { !isDefaultParent(it.key, it.value) }
            .toMutableMap()
            .apply {
                attachSearchQuery(filter, this)
                // With no "sort" entry the result always carries "lst.d".
                attachDefaultSorting(this)
                attachSearchByTitle(filter, this)
                // Runs last, so "prn" survives only when no "cat" entry exists; a "prn" of -1 was
                // already filtered out above.
                removeParentIfCategoryPresent(this)
            }
    }

    private fun getQueryValue(filter: Filter, parameterValue: ParameterValue): String? {
        return if (parameterValue.name == "price" &&
            parameterValue is ParameterValue.RangeInput
        ) {
            val currency = (filter.getParameterValues()["currency"] as? ParameterValue.Single)?.single?.value
            parameterValue.getQueryPrice(currency)
        } else {
            parameterValue.queryValue
        }
    }

    private fun removeParentIfCategoryPresent(parameterValues: MutableMap<String, String>) {
        if (parameterValues.containsKey("cat") &&
            parameterValues.containsKey("prn")
        ) {
            parameterValues.remove("prn")
        }
    }

    private fun attachDefaultSorting(parameterValues: MutableMap<String, String>) {
        if (!parameterValues.containsKey("sort")) {
            parameterValues["sort"] = "lst.d"
        }
    }

    private fun attachSearchByTitle(filter: Filter, parameterValues: MutableMap<String, String>) {
        // When title search is off no "ot" entry is added, and applyParameters then skips
        // setSearchByTitle when the query is read back.
        if (!filter.isSearchByTitle()) return
        if (!parameterValues.containsKey("ot")) {
            parameterValues["ot"] = "1"
        }
    }

    private fun attachSearchQuery(filter: Filter, parameterValues: MutableMap<String, String>) {
        val searchQuery = filter.getSearchQuery()
        if (!searchQuery.isNullOrBlank()) {
            parameterValues["query"] = searchQuery
        }
    }

    private fun ParameterValue.RangeInput.getQueryPrice(currency: String?): String? {
        // Bounds are scaled by 100 and truncated when no currency is set or it is "BYR": 7.259
        // becomes 725.9, then 725. Other currencies pass their bounds unchanged.
        val requiresRounding = (currency == null || currency == "BYR")

        val fromRounded = from?.let {
            if (requiresRounding) (it * 100).toInt().toFloat() else it
        }

        val toRounded = to?.let {
            if (requiresRounding) (it * 100).toInt().toFloat() else it
        }
        return QueryRangeFormatter.getQuery(parameter, fromRounded, toRounded)
    }

    private fun isDefaultParent(name: String, value: String) = (name == "prn" && value == (-1L).toString())

}
