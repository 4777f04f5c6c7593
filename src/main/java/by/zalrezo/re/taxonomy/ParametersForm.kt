/*
 * Keeps every parameter value of a form in a map keyed by parameter hash code, seeded from the
 * computator's default values. Reads build a query from the non-empty values. They ask the
 * computator which parameters match that query and return the matching stored values keyed by
 * name. That result is cached until a mutation (clear, setValue, replaceValue, replaceData) raises
 * the refresh flag. clone and replaceData store a copy of the map wrapped in
 * Collections.synchronizedMap, while the public constructor stores the default map as built.
 */
package by.zalrezo.re.taxonomy

import java.util.Collections

class ParametersForm : Cloneable {

    private lateinit var parametersComputator: ParametersComputator
    private lateinit var synchronizedVariables: MutableMap<Long, ParameterValue>
    private var parameterValues = getParameterValues()
    private var isRefreshParameterValues = true

    constructor(parametersComputator: ParametersComputator) : this(parametersComputator, null)

    private constructor(
        parametersComputator: ParametersComputator,
        variables: MutableMap<Long, ParameterValue>?
    ) {
        this.parametersComputator = parametersComputator
        if (variables == null)
            this.synchronizedVariables = getVariables(parametersComputator)
        else
            this.synchronizedVariables = variables
    }

    /**
     * With an external query the result is computed fresh and the cache is left alone. Otherwise
     * the cached map is rebuilt from the form's own query only when the refresh flag is set.
     */
    fun getParameterValues(externalQuery: Map<String, String>? = null): Map<String, ParameterValue> {
        if (externalQuery != null) {
            return getParameterValuesByQuery(externalQuery)
        }
        if (isRefreshParameterValues) {
            parameterValues = getParameterValuesByQuery(getQuery())
            isRefreshParameterValues = false
        }
        return parameterValues
    }

    fun getAllParameterValues(): Map<Long, ParameterValue> {
        return synchronizedVariables
    }

    /**
     * Example: A=1, B empty, C=2 with excludeItems [C] clears only A, writes it back under the
     * same key and returns true.
     */
    fun clear(excludeItems: List<String>): Boolean {
        var isChanged = false
        getCurrentParameterValues().forEach { (key, parameterValue) ->
            if (!parameterValue.isEmpty && !excludeItems.contains(parameterValue.name)) {
                getCurrentParameterValues()[key] = parameterValue.clear()
                isChanged = true
            }
        }
        if (isChanged) {
            isRefreshParameterValues = true
        }
        return isChanged
    }

    fun setValue(paramName: String, paramValue: String?, findInAllParameters: Boolean = false) {
        // The parameter is looked up by name either among all stored parameters
        // or among the currently shown ones (built by getParameterValues())
        val parameterValue =
            if (findInAllParameters) {
                getCurrentParameterValues().values.firstOrNull { it.name == paramName }
            } else {
                getParameterValues()[paramName]
            }

        if (parameterValue != null) {
            // When changeValue returns null, the parameter is stored cleared rather than keeping
            // its old value.
            parameterValue.changeValue(parameterValue, paramValue)?.let(this::replaceValue)
                ?: replaceValue(parameterValue.clear())
        }
    }

    /**
     * Searches all stored parameters, so names not currently shown still receive their value.
     */
    fun setQuery(query: Map<String, String>) {
        query.forEach { (paramName, value) ->
            setValue(paramName, value, true)
        }
    }

    /**
     * Keyed by paramHashcode, so this overwrites the stored entry for the same parameter or adds a
     * new one.
     */
    fun replaceValue(parameterValue: ParameterValue) {
        getCurrentParameterValues()[parameterValue.paramHashcode] = parameterValue
        isRefreshParameterValues = true
    }

    /**
     * Also true when no parameters are shown at all.
     */
    fun isEmpty() = getParameterValues().values.find { it.isEmpty == false } == null

    /**
     * Every value is reset to the new computator's defaults, so anything set before is discarded.
     */
    fun replaceData(parametersComputator: ParametersComputator) {
        this.parametersComputator = parametersComputator
        synchronizedVariables =
            Collections.synchronizedMap(HashMap(getVariables(parametersComputator)))
        isRefreshParameterValues = true
    }

    /**
     * Only keys and the value field are compared, so other ParameterValue fields do not affect the
     * result.
     */
    fun isSame(parametersForm: ParametersForm): Boolean {
        if ((getAllParameterValues().size != parametersForm.getAllParameterValues().size)) {
            return false
        }
        for (key in getAllParameterValues().keys) {
            if (!parametersForm.getAllParameterValues().containsKey(key)) {
                return false
            }
            val thisValue = getAllParameterValues()[key]?.value
            val thatValue = parametersForm.getAllParameterValues()[key]?.value

            if (thisValue != thatValue) {
                return false
            }
        }
        return true
    }

    /**
     * The copy has its own map, so changes to it leave this form untouched. The computator and the
     * ParameterValue objects are shared.
     */
    public override fun clone(): ParametersForm {
        return ParametersForm(
            getCurrentParametersComputator(),
            Collections.synchronizedMap(HashMap(synchronizedVariables))
        )
    }

    /**
     * Parameters without a stored value under getHashCode() are dropped. Null names become "", and
     * a later value with the same name replaces an earlier one.
     */
    private fun getParameterValuesByQuery(query: Map<String, String>): MutableMap<String, ParameterValue> {
        val parameters = getCurrentParametersComputator().getParametersByQuery(query)
        val parameterValues = parameters.mapNotNull { getCurrentParameterValues()[it.getHashCode()] }
        return parameterValues.associateBy { it.name ?: "" }.toMutableMap()
    }

    private fun getVariables(parametersComputator: ParametersComputator): MutableMap<Long, ParameterValue> {
        return parametersComputator.getDefaultParameterValues().associateBy { it.paramHashcode }
            .toMutableMap()
    }

    /**
     * Only values that are non-empty and have both a name and a queryValue contribute, so this
     * query decides which parameters getParameterValues shows.
     */
    private fun getQuery(): Map<String, String> {
        return getCurrentParameterValues()
            .filter { !it.value.isEmpty }
            .filter { !it.value.name.isNullOrEmpty() }
            .filter { !it.value.queryValue.isNullOrEmpty() }
            .entries
            .associateBy({ it.value.name ?: "" }, { it.value.queryValue ?: "" })
    }

    private fun getCurrentParameterValues(): MutableMap<Long, ParameterValue> {
        return synchronizedVariables
    }

    private fun getCurrentParametersComputator(): ParametersComputator {
        return parametersComputator
    }
}
