/*
 * Adapts a collector of parent category ids so it accepts filter changes, forwarding each change's
 * filter parent category id.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector

class FilterChangeParentCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Filter.FilterChange> {

    override suspend fun emit(value: Filter.FilterChange) = collector.emit(value.filter.getParentCategoryId())
}
