/*
 * Cold flow that adapts an untyped source flow. Each collect call collects the source again,
 * through a new FiltersFormMultipleItemsCollector that is handed the downstream collector of
 * filter and item-list pairs, the form and the filter type.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import form.FormItems.FilterType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FiltersFormMultipleItemsFlow(
    private val flow: Flow<*>,
    private val form: FiltersForm,
    private val filterType: FilterType
) : Flow<Pair<Filter, List<FilterItem>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Filter, List<FilterItem>>>) {
        flow.collect(FiltersFormMultipleItemsCollector(collector, form, filterType))
    }
}
