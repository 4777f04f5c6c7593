/*
 * Emits into the current Filter collector all values of viewModel.filter.observeFilterPrice,
 * queried with the view model's query and the price bounds and currency from params; suspends
 * until that flow completes.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun FlowCollector<Filter>.emitPriceChanges(
    viewModel: FiltersVM,
    params: FiltersVM.PriceParams,
) {
    emitAll(
        viewModel.filter.observeFilterPrice(
            filterQuery = viewModel.query,
            priceFrom = params.priceFrom,
            priceTo = params.priceTo,
            currency = params.currency,
        ),
    )
}
