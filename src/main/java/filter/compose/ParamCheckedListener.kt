/*
 * Callback that gets a single parameter value and its checked value, which may be null.
 */
package filter.compose

import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.taxonomy.ParameterValue

fun interface ParamCheckedListener {
    fun onParamChecked(parameterValue: ParameterValue.SingleValue, value: ParamCheckedValue?)
}
