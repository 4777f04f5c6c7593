/*
 * Maps a named filter's flow to pairs of the filter and the UI items built from its current
 * parameter values and the raw input.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ui.data.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFilterItemsInteractor(
    private val filters: Filters,
    private val generalItemsGeneralConverter: FilterItem.FilterItemBuilder
) {
    fun getFilterItems(filterName: String, rawInput: Map<String, String>, makeSnapshot: Boolean): Flow<Pair<Filter, List<FilterItem>>> {
        return filters.getFilter(filterName)
            .map {
                // The reset changes the emitted filter itself before items are built, so the items
                // reflect the reset values.
                if (makeSnapshot) it.resetParameters()
                it to generalItemsGeneralConverter.buildItems(it, it.parameterValuesById().values.toList(), rawInput)
            }
    }
}
