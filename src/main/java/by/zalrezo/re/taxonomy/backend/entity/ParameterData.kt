/*
 * Holds parameters by id, along with their rules and named sort orders, and updates all of them
 * together when a parameter is added or removed by name.
 */
package by.zalrezo.re.taxonomy.backend.entity

import by.zalrezo.re.taxonomy.Parameter

data class ParameterData(
    val params: MutableMap<Long, Parameter>,
    val paramRules: List<ParameterRule>,
    val sortOrders: Map<String, MutableList<String>>,
    val sortOrderRules: List<ParametersOrderRule>,
) {

    fun findParameter(name: String): Parameter? = params.values.firstOrNull { it.name == name }

    fun addParameter(
        parameter: Parameter,
        position: Position = Position.START
    ) {
        val id = parameter.id
        // First replaces any parameter with the same name, which also drops that parameter's id
        // from the default rule.
        removeParameter(parameter.name)
        params[id] = parameter

        val rule = findDefaultParameterRule()
        val paramIds = rule?.paramIds
        // END appends, so paramIds [5, 7] plus 9 gives [5, 7, 9]; sort orders change only for
        // START, where each gains the id string at its front.
        val ruleIndex = if (position == Position.START || paramIds == null) 0 else paramIds.size
        paramIds?.add(ruleIndex, id)

        if (position == Position.START) {
            sortOrders.forEach {
                val sortIndex = if (position == Position.START) 0 else it.value.size
                it.value.add(sortIndex, id.toString())
            }
        }
    }

    /**
     * A null or unknown name does nothing, and the sort orders keep the removed id.
     */
    fun removeParameter(parameterName: String?) {
        parameterName ?: return
        val param: Parameter = params.values.firstOrNull { it.name == parameterName } ?: return
        params.remove(param.id)
        val rule = findDefaultParameterRule()
        rule?.paramIds?.remove(param.id)
    }

    /**
     * The default rule is the first rule whose values are null or empty.
     */
    private fun findDefaultParameterRule(): ParameterRule? =
        paramRules.firstOrNull { it.values.isNullOrEmpty() }

    enum class Position {
        START,
        END
    }
}
