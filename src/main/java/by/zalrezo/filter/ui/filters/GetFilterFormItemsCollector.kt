/*
 * Collects each filter with its chip items, prepares the form and rebuilds the items before
 * sending the pair downstream. Payment chips are enabled and the display view reset first, then
 * items are set up with multiselection off and price URL params mapped.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.FilterConfig

internal class GetFilterFormItemsCollector<T>(
    private val collector: FlowCollector<Pair<Filter, List<FilterItem>>>,
    private val form: FiltersForm,
    private val filterType: FilterConfig.FilterType
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (filter, items) = value as Pair<Filter, List<FilterItem>>

        // Chips are only turned on here, never off.
        if (filter.parentCategoryId != 1000L) {
            form.setPaymentMethodsChipsActive(true)
        }

        form.invokeResetDisplayView(filter)

        val newItems = form.invokeSetUpFilterItems(
            filterType = filterType,
            filter = filter,
            chips = items,
            multiselectionFilter = false,
            mapPricesUrlParams = true
        )

        collector.emit(
            value = filter to newItems
        )
    }
}
