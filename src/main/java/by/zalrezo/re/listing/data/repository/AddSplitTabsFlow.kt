/*
 * Cold Flow wrapper: each collect subscribes to source through an AddSplitTabsCollector, so tab
 * insertion into the repository repeats per collection and emissions arrive as plain ListingData.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

class AddSplitTabsFlow (
    private val source: Flow<Pair<ListingData, ListingItem.SplitTabs?>>,
    private val repository: ListingRepository
) : Flow<ListingData> {
    suspend override fun collect(collector: FlowCollector<ListingData>) {
        source.collect( AddSplitTabsCollector(collector, repository) )
    }
}
