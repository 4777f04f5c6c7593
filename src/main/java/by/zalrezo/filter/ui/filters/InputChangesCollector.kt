/*
 * For each source value, resets the input state and then refreshes the filter state on FiltersVM,
 * in that order, before emitting Unit downstream.
 */
package by.zalrezo.filter.ui.filters

import kotlinx.coroutines.flow.FlowCollector

internal class InputChangesCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val viewModel: FiltersVM,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        FiltersVM.resetInputState(viewModel)
        FiltersVM.refreshFilterState(viewModel)

        collector.emit(Unit)
    }
}
