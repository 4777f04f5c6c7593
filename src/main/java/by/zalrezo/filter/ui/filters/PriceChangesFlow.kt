/*
 * A cold flow of Unit: each collect call re-collects the source through a PriceChangesCollector,
 * so every value refreshes filter state.
 */
package by.zalrezo.filter.ui.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PriceChangesFlow<T>(
    private val source: Flow<T>,
    private val viewModel: FiltersVM,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(PriceChangesCollector(collector, viewModel))
    }
}
