/*
 * Holds a taxonomy's parameters by id, its parameter rules and its per-reference sort orders, and
 * changes them under the instance lock. addParameter stores a parameter and then either appends
 * the supplied rules or puts its id into the default rule, which is the first rule with no values;
 * it may also prepend the id to every sort-order list. removeParameter takes the parameter out of
 * the map and out of the default rule. Moshi reads and writes this class through
 * ParameterDataJsonAdapter.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.taxonomy.Parameter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterData(
    val params: MutableMap<Long, Parameter>,
    val paramRules: MutableList<ParameterRule>,
    val sortOrders: Map<String, MutableList<String>>,
    val sortOrderRules: List<ParametersOrderRule>
) {

    @Synchronized
    fun addParameter(
        parameter: Parameter,
        position: Position = Position.START,
        rules: List<ParameterRule> = emptyList()
    ) {
        val parameterId = parameter.id
        params[parameterId] = parameter
        if (rules.isNotEmpty()) {
            paramRules.addAll(rules)
        } else {
            val defaultRule = findDefaultParameterRule()
            val defaultRuleIds = defaultRule?.paramIds

            // With no default rule the index is unused, because the safe call below skips the
            // insertion. For example, with default ids [3, 5] and new id 7, START gives [7, 3, 5]
            // and END gives [3, 5, 7].
            val insertIndex = if (
                position == Position.START
                || defaultRuleIds == null
            ) {
                0
            } else {
                defaultRuleIds.size
            }

            defaultRuleIds?.add(insertIndex, parameterId)
        }

        // Sort-order lists store ids as strings, so id 7 becomes "7" at index 0 of every list.
        // With END the lists are left as they are.
        if (position == Position.START) {
            sortOrders.forEach { (refId, parameters) ->
                val insertIndex = if (
                    position == Position.START
                ) {
                    0
                } else {
                    parameters.size
                }
                parameters.add(insertIndex, parameterId.toString())
            }
        }
    }

    @Synchronized
    fun addRules(rules: List<ParameterRule>) {
        paramRules += rules
    }

    @Synchronized
    fun findParameter(name: String) = params.values.find { it.name == name }

    @Synchronized
    fun removeParameter(name: String?) {
        name ?: return
        params.values.find { it.name == name }?.let {
            params.remove(it.id)
            findDefaultParameterRule()?.paramIds?.remove(it.id)
        }
    }

    /**
     * This method is not synchronized itself, but it is reached only from the synchronized methods
     * above.
     */
    private fun findDefaultParameterRule() = paramRules.find {
        it.values.isNullOrEmpty()
    }

    enum class Position {
        START, END
    }
}
