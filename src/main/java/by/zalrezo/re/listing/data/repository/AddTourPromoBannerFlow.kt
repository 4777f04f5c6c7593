/*
 * Wraps source so each collect passes its emissions through AddTourPromoBannerCollector, sharing
 * this filter and repository; nothing runs until a collector subscribes, and each subscription
 * collects source again.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

class AddTourPromoBannerFlow (
    private val source: Flow<ListingData>,
    private val filter: Filter,
    private val repository: ListingRepository
) : Flow<ListingData> {
    suspend override fun collect(collector: FlowCollector<ListingData>) {
        source.collect( AddTourPromoBannerCollector(collector, filter, repository) )
    }
}
