/*
 * Callback that receives the filter and the parameter value that changed.
 */
package filter.parameters

import by.zalrezo.filter.Filter
import by.zalrezo.taxonomy.ParameterValue

fun interface ParameterChangeListener {
    fun onParameterChanged(filter: Filter, parameterValue: ParameterValue)
}
