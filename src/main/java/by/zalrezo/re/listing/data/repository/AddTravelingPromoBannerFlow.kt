/*
 * Wraps source in AddTravelingPromoBannerCollector on each collect, passing repository and filter
 * in that order; collection is cold, so every subscriber runs source and the collector again.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

class AddTravelingPromoBannerFlow (
    private val source: Flow<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter
) : Flow<ListingData> {
    suspend override fun collect(collector: FlowCollector<ListingData>) {
        source.collect( AddTravelingPromoBannerCollector(collector, repository, filter) )
    }
}
