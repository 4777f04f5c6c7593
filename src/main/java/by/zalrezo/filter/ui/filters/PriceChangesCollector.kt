/*
 * For each source value it refreshes FiltersVM's filter state without resetting input, then emits
 * Unit downstream.
 */
package by.zalrezo.filter.ui.filters

import kotlinx.coroutines.flow.FlowCollector

internal class PriceChangesCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val viewModel: FiltersVM,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        FiltersVM.refreshFilterState(viewModel)

        collector.emit(Unit)
    }
}
