/*
 * Wraps a Filter flow so that each collect routes upstream values through an
 * InitListingFilterCollector bound to the given view model.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitListingFilterFlow(
    private val upstream: Flow<Filter>,
    private val vm: MarketListingVM
) : Flow<Filter> {
    override suspend fun collect(collector: FlowCollector<Filter>) {
        upstream.collect(InitListingFilterCollector(collector, vm))
    }
}
