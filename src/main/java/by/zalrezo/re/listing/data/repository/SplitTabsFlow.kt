/*
 * Cold flow that maps listing values to pairs of the value and an optional SplitTabs. Each collect
 * call collects the source again through a new SplitTabsCollector, using the filter and search
 * type fixed at construction.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class SplitTabsFlow(
    private val source: Flow<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
    private val searchType: ListingSearchType,
) : Flow<Pair<ListingData, ListingItem.SplitTabs?>> {
    override suspend fun collect(collector: FlowCollector<Pair<ListingData, ListingItem.SplitTabs?>>) {
        source.collect(SplitTabsCollector(collector, repository, filter, searchType))
    }
}
