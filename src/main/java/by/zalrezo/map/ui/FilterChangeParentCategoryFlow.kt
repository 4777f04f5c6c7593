/*
 * Cold flow that maps each filter change from the source to its filter's parent category id, null
 * included, and forwards it to the collector. Each collection subscribes to the source again.
 */
package by.zalrezo.map.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class FilterChangeParentCategoryFlow(private val source: Flow<Filter.FilterChange>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source
                .map {
                    it.filter.getParentCategoryId()
                }
                .collect(collector::emit)
    }
}
