/*
 * Maps the filter stream for a name to pairs of the filter and its UI items, built only from
 * parameter values whose names are in paramKeys, with rawInput passed to the builder.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.ui.data.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMultipleFilterItemsInteractor(
    private val filters: Filters,
    private val generalItemsGeneralConverter: FilterItem.FilterItemBuilder
) {
    fun getFilterItems(
        filterName: String,
        rawInput: Map<String, String>,
        paramKeys: List<String>
    ): Flow<Pair<Filter, List<FilterItem>>> = filters.getFilter(filterName).map { filter ->
        val parametersValues = filter.parameterValuesById().values.toList().filter { parameterValue ->
            paramKeys.contains(
                parameterValue.name
            )
        }
        filter to generalItemsGeneralConverter.buildItems(filter, parametersValues, rawInput)
    }

}
