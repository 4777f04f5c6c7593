/*
 * Applies a value picked for one parameter of the "GENERAL" filter on the IO dispatcher. The
 * parameter is found by id, and the value's type together with the parameter's kind picks one
 * update: toggle a list item, replace a single choice, or set the price range. Each update ends in
 * applyParameterValue.
 */
package by.zalrezo.feature.booking.filter.data.usecases.listing

import app.checkbox.CheckBoxItem
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.withContext
import talverex.model.TalveRexOption

internal class ChangeTalveRexDataUseCase(
    private val filters: Filters,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * Does nothing if there is no "GENERAL" filter or no parameter with this id. It also does
     * nothing if the value and parameter kinds fit no branch.
     */
    suspend fun changeValue(parameterId: String, value: Any) {
        return withContext(dispatchersProvider.io) {
            filters.findFilter("GENERAL")?.apply {
                val parameterValue = parameterValuesById().values.firstOrNull { it.id == parameterId }
                if (value is CheckBoxItem && parameterValue is ParameterValue.List) {
                    // Toggles the matching item in the selected set
                    val currentValuesSet = parameterValue.valueSet.toMutableSet()
                    val itemToSave = parameterValue.values
                            .firstOrNull { it.value == value.id }
                    // Membership is checked against the original set, so repeating a call with the
                    // same item undoes the previous one.
                    if (!parameterValue.valueSet.contains(itemToSave)) {
                        currentValuesSet.add(itemToSave)
                    } else {
                        currentValuesSet.remove(itemToSave)
                    }
                    applyParameterValue(parameterValue.copy(values = currentValuesSet))
                } else if (value is TalveRexOption && parameterValue is ParameterValue.SingleValue) {
                    // If no option matches the id, single becomes null, which clears the choice.
                    val newValue = parameterValue.values.firstOrNull { it.value == value.id }
                    applyParameterValue(parameterValue.copy(single = newValue))
                } else if (value is Pair<*, *> &&
                        parameterId == "price" &&
                        parameterValue is ParameterValue.RangeInputValue) {
                    // Input that cannot be read as a price range is ignored
                    kotlin.runCatching {
                        // If both ends are null, the range is cleared. Otherwise each non-empty
                        // side is parsed, so ("100", "") gives from = 100.0 and to = null.
                        val newValue = when {
                            value.first == null && value.second == null ->
                                parameterValue.copy(from = null, to = null)
                            else -> parameterValue.copy(
                                    from = if ((value.first as CharSequence).isNotEmpty()) (value.first as? String)?.toFloat() else null,
                                    to = if ((value.second as CharSequence).isNotEmpty()) (value.second as? String)?.toFloat() else null
                            )
                        }
                        // Reached only if parsing and casts succeed. For ("abc", "5"), toFloat
                        // throws inside runCatching, the error is swallowed, and nothing is
                        // applied.
                        applyParameterValue(newValue)
                    }
                }
            }
        }
    }
}
