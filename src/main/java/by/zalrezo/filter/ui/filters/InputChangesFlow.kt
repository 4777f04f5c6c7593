/*
 * A cold flow of Unit: each collect call collects the source again through an
 * InputChangesCollector, which maps every value to Unit.
 */
package by.zalrezo.filter.ui.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputChangesFlow<T>(
    private val source: Flow<T>,
    private val viewModel: FiltersVM,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(InputChangesCollector(collector, viewModel))
    }
}
