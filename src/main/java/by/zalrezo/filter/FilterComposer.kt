/*
 * Turns a URL-style query string into filter state. parseQuery splits the string into a
 * multi-valued map, and applyQuery sets the parent category and adjusts keys before calling
 * applyParameters. applyParameters resets the filter, maps query keys to parameter names through
 * each parameter value's urlName, and pushes the results through setters passed false. It ends
 * with one emitChange and refreshPending = true.
 */
package by.zalrezo.filter

import category.IdFormatter
import java.net.URLDecoder

object FilterComposer {

    internal suspend fun applyQuery(filter: Filter, query: String, isTriggerChange: Boolean): Filter {
        val parameters = parseQuery(query).toMutableMap()
        // The last prn value parsed as a Long wins; only if it is missing or non-numeric is the
        // last cat value converted through IdFormatter, and -1 is passed when neither yields an
        // id.
        val catId = parameters["prn"]?.lastOrNull()?.toLongOrNull() ?: IdFormatter.toCategoryId(parameters["cat"]?.lastOrNull())
        filter.changeParent(catId ?: -1L, false)
        // The ZALREZO_MARKET filter ignores cmp, cnd and b2c from the query.
        if (filter.name == "ZALREZO_MARKET") {
            parameters.remove("cmp")
            parameters.remove("cnd")
            parameters.remove("b2c")
        }

        // Without an explicit sort key, the filter's current sort_by text is fed back in as sort,
        // so it goes through the same urlName mapping below as the other keys.
        if (!parameters.containsKey("sort")) {
            filter.getParameterText("sort_by")?.let {
                parameters["sort"] = listOf(it)
            }
        }
        applyParameters(filter, parameters)
        return filter
    }

    fun parseQuery(query: String): Map<String, List<String>> {
        // The query is split before decoding, so an encoded & or = stays inside its key or value,
        // and each key and value is decoded once.
        val decoded = query.split("&")
        val trim = decoded.map { piece -> piece.split("=").map { URLDecoder.decode(it, "UTF-8") } }
        // Pieces must split into exactly two non-empty parts, so a=b=c and a= are both dropped;
        // repeated keys collect in order, so b=1&b=2 gives b to [1, 2].
        return trim.filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
            .fold(mutableMapOf<String, MutableList<String>>()) { map, l ->
                map.apply {
                    if (this[l[0]].isNullOrEmpty()) {
                        this[l[0]] = ArrayList()
                    }
                    this[l[0]]?.add(l[1])
                }
            }
            .mapValues { it.value.toList() }
    }

    private suspend fun applyParameters(filter: Filter, parameters: Map<String, List<String>>) {
        filter.resetFilters(
            isTriggerChange = false,
            excludeParameterNames = listOf(Filters.AreaHackConfig.areaHack, "region", "parent_category"),
            false
        )
        val pv = filter.parameterValuesById().values

        val updatedParams: MutableMap<String, String> = mutableMapOf()

        parameters.entries.forEach { entry: Map.Entry<String, List<String>> ->
            val filterValues = pv.filter { it.urlName == entry.key }.mapNotNull { it.name }
            filterValues.forEach { filterName ->
                var valueStr: String = if (entry.value.size > 1) {
                    entry.value.joinToString(",")
                } else {
                    stripOperatorPrefix(entry.value.firstOrNull() ?: "")
                }

                if (filterName == "price") {
                    // Prices in BYR are divided by 100, e.g. 1500,3000 becomes 15.0,30.0; several
                    // cur values join into something like BYR,USD, which is not BYR, so nothing is
                    // divided.
                    val gcurStr: String = parameters["cur"]?.joinToString(",") ?: "BYR"
                    valueStr = convertPrices(valueStr, gcurStr)
                }
                updatedParams[filterName] = valueStr
            }
        }

        if (updatedParams.containsKey("area")) {
            updatedParams.remove("area")
        }

        // Address keys are taken out of the generic map; a search address is set only when gtsy is
        // non-empty, with address defaulting to empty.
        if (parameters.containsKey("gtsy") || parameters.containsKey("address")) {
            updatedParams.remove("address_tags_yandex")
            updatedParams.remove("address")
            val address = parameters["address"]?.firstOrNull()
            val gtsy = parameters["gtsy"]?.firstOrNull()
            if (!gtsy.isNullOrEmpty()) {
                filter.setSearchAddress(FilterData.SearchAddress(address.orEmpty(), gtsy), false)
            }
        }

        filter.setQuery(updatedParams, false)

        if (parameters.containsKey("query")) {
            filter.setSearchQuery(parameters["query"]?.firstOrNull(), false)
        } else {
            filter.setSearchQuery(null, false)
        }

        // ot and mle are applied only when present; otherwise their setters are not called.
        if (parameters.containsKey("ot")) {
            isTrue(parameters["ot"]?.firstOrNull() ?: "false").let { isOnly ->
                filter.setSearchByTitle(isOnly, false)
            }
        }

        if (parameters.containsKey("mle")) {
            isTrue(parameters["mle"]?.firstOrNull() ?: "false").let { isOnly ->
                filter.setMultiRegionEnabled(isOnly, false)
            }
        }
        applyRprc(filter, parameters)
        filter.emitChange()
        filter.refreshPending = true
    }

    // Drops an operator prefix such as "v.or:" or "r:" from a single value.
    private fun stripOperatorPrefix(it: String): String {
        val hasSpecialPrefix = it.startsWith("v.or:")
            || it.startsWith("v.and:")
            || it.startsWith("r:")
            || it.startsWith("rn:")

        return if (hasSpecialPrefix) {
            // Only the second colon-separated segment is kept, so r:10:20 yields 10.
            it.split(":").getOrNull(1) ?: it
        } else it
    }

    private fun convertPrices(value: String, currency: String) = try {
        // Non-numeric parts are silently dropped by mapNotNull, and the catch returns the input
        // unchanged.
        value.split(",").asSequence().mapNotNull { it.toFloatOrNull() }
            .map { if (currency == "BYR") it / 100 else it }
            .joinToString(",")
    } catch (t: Throwable) {
        t.printStackTrace()
        value
    }

    private fun applyRprc(filter: Filter, parameters: Map<String, List<String>>) {
        // A blank rprc is ignored; otherwise the raw first value goes straight into queryMap,
        // bypassing the urlName mapping.
        parameters["rprc"]?.firstOrNull().let {
            if (!it.isNullOrBlank()) {
                filter.data.queryMap["rprc"] = it
            }
        }
    }

    /**
     * The comparison is exact and case-sensitive, so TRUE or yes count as false.
     */
    fun isTrue(it: String) = it == "1" || it == "true"
}
