/*
 * Works like FilterChangeParentCategoryFlow but over plain Filter values: each filter from the
 * source becomes its parent category id, null included, and is emitted to the collector.
 */
package by.zalrezo.map.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ParentCategoryFlow(private val source: Flow<Filter>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source
                .map { it.getParentCategoryId() }
                .collect(collector::emit)
    }
}
