/*
 * Wraps a source flow so that each collect runs it through a GetFilterFormItemsCollector, meaning
 * every emitted filter and item list is rebuilt by the form for the given filter type before
 * reaching the caller's collector.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.ui.data.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.FilterConfig

internal class GetFilterFormItemsFlow(
    private val source: Flow<Pair<Filter, List<FilterItem>>>,
    private val form: FiltersForm,
    private val filterType: FilterConfig.FilterType
) : Flow<Pair<Filter, List<FilterItem>>> {

    override suspend fun collect(collector: FlowCollector<Pair<Filter, List<FilterItem>>>) {
        source.collect(
            GetFilterFormItemsCollector(
                collector = collector,
                form = form,
                filterType = filterType
            )
        )
    }
}
