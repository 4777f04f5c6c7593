/*
 * Wraps a Filter flow so that each collect subscribes upstream through a
 * GeneralListingFilterCollector. As a result, every emitted filter carries the query and category
 * id given at construction.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeneralListingFilterFlow(
    private val upstream: Flow<Filter>,
    private val query: String,
    private val categoryId: String
) : Flow<Filter> {
    override suspend fun collect(collector: FlowCollector<Filter>) {
        upstream.collect(
            GeneralListingFilterCollector(
                collector = collector,
                query = query,
                categoryId = categoryId
            )
        )
    }
}
