package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Applies each incoming filter to the view model and emits Unit for it.
internal class LoadFavoriteSearchesFlow(
    private val source: Flow<Filter>,
    private val vm: FiltersVM
) : Flow<Unit> {
    /**
     * The flow is cold: nothing is applied until collected, and one Unit follows each filter after
     * applyFilter returns.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect {
            with(vm) {
                applyFilter(it)
            }
            collector.emit(Unit)
        }
    }
}
