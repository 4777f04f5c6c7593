/*
 * Works out which parameters apply to a query and in what order, from the rules held in
 * ParameterData. resolveParams gathers the parameters of every rule whose criteria all match the
 * query. It merges them after the default set by deduplicationValue, then orders them by the sort
 * list of the strictest matching order rule. Each criterion matches by exact equality, by "$any"
 * for any non-empty query value, or by a "$in[...]" list. buildParameterValues is separate: it
 * turns each parameter into an empty typed value chosen by name, view or type.
 */
package by.zalrezo.taxonomy

import by.zalrezo.taxonomy.backend.entity.ParameterData
import by.zalrezo.taxonomy.backend.entity.ParameterRule
import by.zalrezo.taxonomy.backend.entity.ParametersOrderRule

class ParameterResolver(private val paramsData: ParameterData) {

    /**
     * Computed once, on first access. If there is no criteria-free rule, or that rule lists no
     * ids, every parameter is used.
     */
    val defaultParams: List<Parameter> by lazy { getDefaultParameters() }
    /**
     * The order rule with null or empty values; findSortOrder falls back to it when no rule with
     * criteria matches.
     */
    val defaultOrderRule: ParametersOrderRule? by lazy { findDefaultOrderRule() }

    private fun findDefaultOrderRule(): ParametersOrderRule? {
        return paramsData.sortOrderRules.firstOrNull { it.values.isNullOrEmpty() }
    }

    @Synchronized
    fun getDefaultParameters(): List<Parameter> {
        // The first rule with null or empty values counts as the default rule; any of its ids
        // absent from params are dropped by mapNotNull.
        val paramIds = paramsData.paramRules.firstOrNull { it.values.isNullOrEmpty() }?.paramIds
        return if (!paramIds.isNullOrEmpty()) {
            paramIds.mapNotNull { paramsData.params[it] }
        } else {
            paramsData.params.values.toList()
        }
    }

    fun buildParameterValues(): List<ParameterValue> {
        val paramValues = mutableListOf<ParameterValue>()
        // Names are checked before views, so "metro" always becomes an OR list whatever its view.
        // A parameter with a null name yields no value and is skipped.
        paramsData.params.values.forEach { parameter ->
            val value = if (parameter.name == null) null else when (parameter.name) {
                "category" ->
                    ParameterValue.SingleValue(name = parameter.name, value = null, parameter)
                "area_hack" ->
                    ParameterValue.List(parameter.name, value = setOf(), parameter, ParameterValue.List.Operator.OR)
                "booking_calendar" ->
                    ParameterValue.RangeInputValue(name = parameter.name, valueFrom = null, valueTo = null, parameter)
                "metro" ->
                    ParameterValue.List(parameter.name, value = setOf(), parameter, ParameterValue.List.Operator.OR)
                else -> {
                    // Branches are tested in order, so a view match wins over the type checks, and
                    // a NUMBER parameter with view "select" becomes a SingleValue.
                    when {
                        parameter.view == "multiselect_and" || parameter.view == "multiselect_chips_and" ->
                            ParameterValue.List(parameter.name, value = setOf(), parameter, ParameterValue.List.Operator.AND)
                        parameter.view == "multiselect_or" || parameter.view == "multiselect_chips_or" ->
                            ParameterValue.List(parameter.name, value = setOf(), parameter, ParameterValue.List.Operator.OR)
                        parameter.view == "select_range" ->
                            ParameterValue.RangeValue(name = parameter.name, valueFrom = null, valueTo = null, parameter)
                        parameter.view == "input_range" ->
                            ParameterValue.RangeInputValue(name = parameter.name, valueFrom = null, valueTo = null, parameter)
                        parameter.view == "input" || parameter.view == "text_area"
                                || parameter.name == "photo_3d" ->
                            ParameterValue.TextValue(name = parameter.name, value = null, parameter)
                        parameter.view == "select" || parameter.view == "select_search"
                                || parameter.view == "select_chips" || parameter.view == "radio_button" ->
                            ParameterValue.SingleValue(name = parameter.name, value = null, parameter)
                        parameter.view == "select_external" ->
                            ParameterValue.SingleExternalValue(name = parameter.name, value = null, parameter, null)
                        parameter.view == "checkbox"
                                || parameter.name == "photo_3d_enabled"
                                || parameter.name == "b2c_availability"
                                || parameter.name == "booking_enabled" ->
                            ParameterValue.BoolValue(parameter.name, value = null,parameter)
                        // Reached only when neither the view nor the name matched any branch
                        // above.
                        parameter.type == Parameter.Type.NUMBER ->
                            ParameterValue.NumberValue2(name = parameter.name, value = null, parameter)
                        parameter.type == Parameter.Type.TEXT ->
                            ParameterValue.TextValue(name = parameter.name, value = null, parameter)
                        else -> ParameterValue.UndefinedValue(parameter.name, value = null,parameter)
                    }
                }
            }

            if (value != null) {
                paramValues.add(value)
            }
        }
        return paramValues
    }

    /**
     * Merging comes before sorting, so the sort sees the final deduplicated set.
     */
    fun resolveParams(query: Map<String, String> = HashMap()): List<Parameter> {
        val paramsByQuery = findParamsByQuery(query)
        val mergedParams = mergeParams(defaultParams, paramsByQuery)
        val sortOrder = findSortOrder(query)
        return sortParams(mergedParams, sortOrder)
    }

    private fun findParamsByIds(paramIds: List<Long>): List<Parameter> {
        val out = mutableListOf<Parameter>()
        paramIds.forEach { paramId ->
            paramsData.params[paramId]?.let { out.add(it) }
        }
        return out
    }

    private fun findParamsByQuery(query: Map<String, String>): List<Parameter> {
        val out = mutableListOf<Parameter>()
        paramsData.paramRules.forEach { rule ->
            if (matchesCriteria(query, rule.values)) {
                // A parameter found by several matching rules is added once per rule; mergeParams
                // later collapses the copies.
                out.addAll(findParamsByIds(rule.paramIds))
            }
        }
        return out
    }

    // Uses the matching rule with the most criteria, falling back to the default rule.
    private fun findSortOrder(query: Map<String, String>): List<String> {
        // Only a rule with strictly more criteria replaces the current pick, so ties keep the
        // earlier rule. For example, matching rules with 1 and then 2 criteria select the
        // 2-criteria rule.
        var topStrictness = 0
        var strictestRule: ParametersOrderRule? = null
        paramsData.sortOrderRules.forEach { rule ->
            if (!rule.values.isNullOrEmpty() && rule.values.size > topStrictness && matchesCriteria(query, rule.values)) {
                topStrictness = rule.values.size
                strictestRule = rule
            }
        }
        // A ref that is missing from sortOrders gives an empty list, which leaves the parameters
        // unsorted.
        val strictRef = strictestRule?.ref ?: defaultOrderRule?.ref
        return if (strictRef != null) {
            paramsData.sortOrders[strictRef] ?: listOf()
        } else {
            listOf()
        }
    }

    private fun matchesCriteria(query: Map<String, String>, criterias: Map<String, String>?): Boolean {
        // Every criterion must pass at least one matcher. Null or empty criteria never match, so
        // default rules are reached only through defaultParams and defaultOrderRule, never through
        // a query.
        return if (!criterias.isNullOrEmpty()) criterias.entries.all { criteria ->
            CriteriaMatcher.EqualsMatcher.matches(query, criteria) ||
                    CriteriaMatcher.AnyValueMatcher.matches(query, criteria) ||
                    CriteriaMatcher.InMatcher.matches(query, criteria)
        } else {
            false
        }
    }

    /**
     * Defaults come first, so a query parameter with the same deduplicationValue replaces the
     * default but keeps the default's position, since re-putting a LinkedHashMap key keeps its
     * insertion order. Parameters whose deduplicationValue is null are dropped.
     */
    private fun mergeParams(generalParams: List<Parameter>, paramsByQuery: List<Parameter>): List<Parameter> {
        val out = LinkedHashMap<String, Parameter>()
        (generalParams + paramsByQuery).forEach { param ->
            param.deduplicationValue?.let { dedupVal ->
                out[dedupVal] = param
            }
        }
        return out.values.toList()
    }

    private fun sortParams(params: List<Parameter>, sortOrder: List<String>): List<Parameter> {
        if (sortOrder.isEmpty()) return params

        // Keys are ids as strings to match the entries of sortOrder; if two parameters share an
        // id, the later one wins.
        val paramsMap = LinkedHashMap<String, Parameter>(params.size).apply { params.forEach { this[it.id.toString()] = it } }
        val filterMap: MutableMap<String, Parameter?> = paramsMap.toMutableMap()
        val sortedFilter = LinkedHashMap<String, Parameter>(params.size)
        sortOrder.forEach { sortId ->
            filterMap[sortId]?.let { sortedFilter[sortId] = it }
            // Nulling the entry marks it as placed, so it is left out of the remainder. An id
            // repeated in sortOrder adds nothing the second time, and unknown ids only add null
            // entries that are filtered out.
            filterMap[sortId] = null
        }
        // Listed ids come first, in sortOrder order, then the rest in their original order. For
        // example, ids 1, 2, 3 with sortOrder ["3","1"] give 3, 1, 2.
        return sortedFilter.values.toList() + filterMap.values.filterNotNull()
    }

    private sealed class CriteriaMatcher {
        object EqualsMatcher : CriteriaMatcher() {
            fun matches(query: Map<String, String>, criteria: Map.Entry<String, String>): Boolean {
                return query[criteria.key] == criteria.value
            }
        }

        object AnyValueMatcher : CriteriaMatcher() {
            fun matches(query: Map<String, String>, criteria: Map.Entry<String, String>): Boolean {
                // Matches when the criterion is "$any" and the query has any non-empty value for
                // the key.
                return !query[criteria.key].isNullOrEmpty() && criteria.value == "\$any"
            }
        }

        object InMatcher : CriteriaMatcher() {
            fun matches(query: Map<String, String>, criteria: Map.Entry<String, String>): Boolean {
                // Expected form is "$in[a, b]". Criterion "$in[1, 2]" matches a query value of
                // "2,1" but not "2,5", and a missing query key gives false.
                if (!criteria.value.startsWith("\$in")) return false
                val inStartInd = criteria.value.indexOf("[")
                val inEndInd = criteria.value.indexOf("]")
                if (inStartInd == -1 || inEndInd == -1) return false
                // If "]" comes before "[", substring throws, and runCatching turns that into
                // false.
                return runCatching {
                    val trimmedValues = criteria.value.substring(inStartInd + 1, inEndInd).split(",").map { it.trim() }
                    val queryValues = query[criteria.key]?.split(",")?.map { it.trim() }
                    return queryValues?.all { trimmedValues.contains(it) } ?: false
                }.getOrDefault(false)
            }
        }
    }
}
