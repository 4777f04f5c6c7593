/*
 * Collector variant for multi-selection filters: it rebuilds each incoming filter's items with
 * multiselection on and price URL params left unmapped, then emits the pair downstream. Unlike
 * GetFilterFormItemsCollector it does not touch payment method chips or reset the display view.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.FilterConfig

internal class GetFilterMultipleFormItemsCollector<T>(
    private val collector: FlowCollector<Pair<Filter, List<FilterItem>>>,
    private val form: FiltersForm,
    private val filterType: FilterConfig.FilterType
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (filter, items) = value as Pair<Filter, List<FilterItem>>

        val newItems = form.invokeSetUpFilterItems(
            filterType = filterType,
            filter = filter,
            chips = items,
            multiselectionFilter = true,
            mapPricesUrlParams = false
        )

        collector.emit(
            value = filter to newItems
        )
    }
}
