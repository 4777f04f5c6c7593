/*
 * Turns a URL-style query string into filter state. The string is parsed into a map from each key
 * to all its values. A parent id is taken from the last "prn" value, or derived from the last
 * "cat" value, and when one is found the filter's parent is changed before parameters are applied.
 * Query keys are matched to filter parameters by URL name. All setters run with change
 * notifications off, so a single triggerChange fires at the end.
 */
package by.zalrezo.re.filter

import by.zalrezo.re.sharedmodels.utils.AdvertUtils
import io.reactivex.Single
import java.net.URLDecoder
import kotlin.text.Charsets

object FilterComposer {
    fun applyQuery(filter: Filter, query: String): Single<Filter> {
        val params = parseQuery(query)
        // A "prn" value that is not a number falls through to the "cat" lookup, just as a missing
        // one does.
        val parentId: Long? = params["prn"]?.lastOrNull()?.toLongOrNull()
            ?: AdvertUtils.getParentId(params["cat"]?.lastOrNull())

        return if (parentId != null) {
            filter.changeParent(parentId)
                .map {
                    // Parameters are applied only after changeParent emits; the emitted value is
                    // ignored and the same filter instance is passed on.
                    applyParameters(filter, params)
                    filter
                }
        } else {
            applyParameters(filter, params)
            Single.just(filter)
        }
    }

    internal fun applyParameters(filter: Filter, params: Map<String, List<String>>) {
        // The area parameter and "region" are excluded from this reset.
        filter.clear(isTriggerChange = false, excludeParameterNames = listOf(Filters.ParameterNames.AREA, "region"))
        val allParameterValues = filter.getAllParameterValues().values
        val parameters: MutableMap<String, String> = mutableMapOf()
        params.forEach { (urlName, values) ->
            allParameterValues
                .filter { it.urlName == urlName }
                .mapNotNull { it.name }
                .forEach { parameterName ->
                    val parameterValueString = if (values.size > 1) values.joinToString(",") else parseValue(values.firstOrNull() ?: "")
                    // Several values for one key are joined with commas unchanged; a single value
                    // goes through parseValue, so "v.or:5" becomes "5".
                    parameters[parameterName] = parameterValueString
                }
        }
        // This way the query never passes an "area" entry to setQuery.
        if (parameters.containsKey("area")) {
            parameters.remove("area")
        }
        filter.setQuery(parameters, isTriggerChange = false)
        if (params.containsKey("query")){
            filter.setSearchQuery(params["query"]?.firstOrNull(), isTriggerChange = false)
        }
        if (params.containsKey("ot")){
            // A present "ot" key counts as true only for "1" or "true"; any other value, such as
            // "yes", sets title search to false.
            filter.setSearchByTitle((params["ot"]?.firstOrNull() ?: "false").parseBoolean(), isTriggerChange = false)
        }
        filter.triggerChange()
        filter.createdByUrl = true
    }

    private fun String.parseBoolean(): Boolean = this == "1" || this == "true"

    private fun parseValue(value: String): String {
        return when {
            // Only the second colon-separated segment is kept, so "r:10" yields "10" and
            // "v.and:3:4" yields "3".
            value.startsWith("v.or:") || value.startsWith("v.and:") ||
            value.startsWith("r:") -> {
                val values = value.split(":")
                values.getOrNull(1) ?: value
            }
            else -> value
        }
    }

    private fun parseQuery(query: String): Map<String, List<String>> {
        // The string is split on "&" and "=" before each key and value is decoded; pairs with an
        // empty key or value, or with more than one "=", are dropped.
        return query
            .split("&")
            .map { pair -> pair.split("=").mapIndexed { i, part -> if (i == 0) URLDecoder.decode(part, Charsets.UTF_8.name()) else part } }
            .fold(mutableMapOf<String, MutableList<String>>()) { acc, keyAndValue ->
                if (keyAndValue.size == 2 && keyAndValue[0].isNotEmpty() && keyAndValue[1].isNotEmpty()) {
                    // Repeated keys collect their values in query order, so "cat=a&cat=b" gives
                    // ["a", "b"] and applyQuery's lastOrNull picks "b".
                    if (acc[keyAndValue[0]].isNullOrEmpty()) {
                        acc[keyAndValue[0]] = mutableListOf()
                    }
                    acc[keyAndValue[0]]?.add(URLDecoder.decode(keyAndValue[1], "UTF-8"))
                }
                acc
            }
            .mapValues {
                it.value.toList()
            }
    }
}
