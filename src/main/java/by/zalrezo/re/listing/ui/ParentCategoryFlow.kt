/*
 * Maps a flow of filters to their parent category ids through ParentCategoryCollector; each
 * collect re-collects upstream.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParentCategoryFlow(private val upstream: Flow<Filter>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(ParentCategoryCollector(collector))

    }
}
