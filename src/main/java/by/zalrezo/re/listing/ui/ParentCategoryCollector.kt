/*
 * Forwards each received filter's parent category id, possibly null, to the wrapped collector.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector

class ParentCategoryCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Filter> {

    override suspend fun emit(value: Filter) {
        collector.emit(value.getParentCategoryId())
    }
}
