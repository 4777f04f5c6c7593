/*
 * Works out which parameters apply to a filter query, and in what order, from a ParameterData
 * snapshot. getParametersByQuery joins the general parameters with those of every rule whose
 * criteria the query satisfies. It then collapses entries sharing a deduplicationValue and orders
 * them by the best-matching sort rule. The general list and the default sort rule are found
 * lazily, once per instance. getDefaultParameterValues separately turns each named parameter into
 * an empty value holder chosen by name, view and type.
 */
package by.zalrezo.re.taxonomy

import by.zalrezo.re.taxonomy.backend.entity.ParameterData
import by.zalrezo.re.taxonomy.backend.entity.ParametersOrderRule

class ParametersComputator(private val paramsData: ParameterData) {

    private val generalParams: List<Parameter> by lazy {
        findGeneralParams()
    }
    private val defaultOrderRule by lazy {
        findDefaultOrderRule()
    }

    /**
     * An empty query matches no rule, so it yields the general parameters ordered by the default
     * sort rule.
     */
    fun getParametersByQuery(query: Map<String, String> = hashMapOf()): List<Parameter> {
        val localParameters = getParamsByQuery(query)

        val mergedParams = mergeParams(generalParams, localParameters)

        val sortOrder = getSortOrderByQuery(query)
        return sortParams(mergedParams, sortOrder)
    }

    /**
     * Branches are tried top to bottom, so the names "category" and "area_hack" win over any view,
     * and type is consulted only when the view matches none of the listed ones.
     */
    fun getDefaultParameterValues(): List<ParameterValue> = paramsData.params.values.mapNotNull {
        when {
            it.name == null -> null
            it.name == "category" -> ParameterValue.Single(
                id = it.name,
                single = null,
                param = it
            )
            it.name == "area_hack" -> ParameterValue.List(
                id = it.name,
                values = setOf(),
                param = it,
                operator = ParameterValue.List.Operator.OR
            )
            it.view == Parameter.View.MULTISELECT_AND -> ParameterValue.List(
                id = it.name,
                values = setOf(),
                param = it,
                operator = ParameterValue.List.Operator.AND
            )
            it.view == Parameter.View.MULTISELECT_OR || it.view == Parameter.View.MULTISELECT_CHIPS_OR -> ParameterValue.List(
                id = it.name,
                values = setOf(),
                param = it,
                operator = ParameterValue.List.Operator.OR
            )
            it.view == Parameter.View.RANGE -> ParameterValue.Range(
                id = it.name,
                from = null,
                to = null,
                parameter = it
            )
            it.view == Parameter.View.INPUT_RANGE -> ParameterValue.RangeInput(
                id = it.name,
                from = null,
                to = null,
                parameter = it
            )
            it.view == Parameter.View.INPUT || it.view == Parameter.View.TEXT_AREA -> ParameterValue.Text(
                id = it.name,
                text = null,
                param = it
            )
            it.view == Parameter.View.SELECT || it.view == Parameter.View.SELECT_SEARCH || it.view == Parameter.View.SELECT_CHIPS -> ParameterValue.Single(
                id = it.name,
                single = null,
                param = it
            )
            it.view == Parameter.View.CHECKBOX -> ParameterValue.Bool(
                id = it.name,
                bool = null,
                param = it
            )
            else -> when (it.type) {
                // A BOOL parameter without the checkbox view falls to Undefined, since only NUMBER
                // and TEXT have their own branch.
                Parameter.Type.NUMBER -> ParameterValue.Number(
                    id = it.name,
                    number = null,
                    param = it
                )
                Parameter.Type.TEXT -> ParameterValue.Text(
                    id = it.name,
                    text = null,
                    param = it
                )
                else -> ParameterValue.Undefined(
                    id = it.name,
                    value = null,
                    param = it
                )
            }
        }
    }

    private fun findGeneralParams(): List<Parameter> {
        // The rule with no criteria is the general one. When it is missing or lists no ids, every
        // parameter counts as general, and ids absent from params are skipped.
        val generalParametersRule = paramsData.paramRules.find { it.values.isNullOrEmpty() }
        val generalParameters = mutableListOf<Parameter>()
        generalParametersRule?.paramIds?.takeIf { it.isNotEmpty() }?.forEach { paramId ->
            paramsData.params[paramId]?.let { generalParameters.add(it) }
        } ?: run {
            generalParameters.addAll(paramsData.params.values)
        }
        return generalParameters
    }

    private fun findDefaultOrderRule(): ParametersOrderRule? {
        return paramsData.sortOrderRules.find { it.values.isNullOrEmpty() }
    }

    private fun getParamsByQuery(query: Map<String, String>): List<Parameter> {
        val localParameters = mutableListOf<Parameter>()

        // Every matching rule contributes, so a parameter can appear here several times until
        // mergeParams removes the repeats. Rules without criteria never match, which keeps the
        // general rule out.
        paramsData.paramRules.forEach { paramRule ->
            val ruleValues = paramRule.values
            if (isMatch(query, ruleValues)) {
                getParamsByIds(paramRule.paramIds ?: mutableListOf()).let { localParameters.addAll(it) }
            }
        }

        return localParameters
    }

    private fun getParamsByIds(paramIds: List<Long>): List<Parameter> {
        val params = mutableListOf<Parameter>()

        paramIds.forEach {
            paramsData.params[it]?.let { params.add(it) }
        }

        return params
    }

    private fun mergeParams(params1: List<Parameter>, params2: List<Parameter>): List<Parameter> {
        // associateBy keeps each key at its first position but stores its last value. A local
        // parameter therefore replaces a general one with the same deduplicationValue while taking
        // its place in the list. Parameters with a null deduplicationValue are dropped.
        return (params1 + params2).mapNotNull { parameter ->
            parameter.deduplicationValue?.let { parameter }
        }.associateBy { it.deduplicationValue }.values.toList()
    }

    private fun getSortOrderByQuery(query: Map<String, String>): List<String> {
        var maxIntersectionRule: ParametersOrderRule? = null
        var previousIntersectionsCount = 0

        paramsData.sortOrderRules.forEach {
            val rule = it

            val ruleValues = rule.values
            // Picks the matching rule with the most criteria, and the strict > keeps the earlier
            // rule on ties. For the query {category=flat, deal=sale}, rule {category=flat} matches
            // first with count 1, then {category=flat, deal=sale} replaces it with count 2.
            if (!ruleValues.isNullOrEmpty() && ruleValues.size > previousIntersectionsCount && isMatch(query, ruleValues)) {
                maxIntersectionRule = rule
                previousIntersectionsCount = ruleValues.size
            }
        }

        // With no matching rule, the default rule's ref is used. A missing or unknown ref gives an
        // empty order, which leaves the merged list unsorted.
        val refsToChoose: String? = maxIntersectionRule?.ref ?: defaultOrderRule?.ref
        return refsToChoose?.let {
            paramsData.sortOrders[it] ?: mutableListOf()
        } ?: mutableListOf()
    }

    private fun isMatch(query: Map<String, String>, criterias: Map<String, String>?): Boolean {
        when {
            // Every criterion key must appear in the query with an equal value, and extra query
            // keys are ignored. For example, {a=1, b=2} matches {a=1} but not {a=1, c=3} or {a=2}.
            criterias.isNullOrEmpty() -> return false
            else -> {
                criterias.entries.forEach { requirement ->
                    query[requirement.key]?.let { value ->
                        when (value != requirement.value) {
                            true -> return false
                            else -> { }
                        }
                    } ?: return false
                }

                return true
            }
        }
    }

    private fun sortParams(params: List<Parameter>, sortOrder: List<String>): List<Parameter> {
        if (sortOrder.isEmpty()) {
            return params
        }

        // Sort order entries are parameter ids as strings. Because this map is keyed by id, only
        // the last of several merged parameters sharing an id is kept.
        val paramsMap: MutableMap<String, Parameter?> = params.associateBy { it.id.toString() }.toMutableMap()

        var sortedParams = mutableMapOf<String, Parameter>()
        sortOrder.forEach {
            paramsMap[it]?.let { param ->
                sortedParams[it] = param
            }

            // to avoid double add
            paramsMap[it] = null
        }

        // Ids named in the sort order come first, in that order, and a repeated id keeps its first
        // position. The remaining parameters follow in merged order, while the null entries,
        // including those added for ids not among the params, are filtered out.
        return sortedParams.values.toList() + paramsMap.values.mapNotNull { it }
    }
}
