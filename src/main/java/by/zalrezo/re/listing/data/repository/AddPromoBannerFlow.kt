/*
 * Cold flow whose every collect call collects the source again through a new
 * AddPromoBannerCollector, so the banner step runs once per emitted listing value.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddPromoBannerFlow(
    private val source: Flow<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : Flow<ListingData> {
    override suspend fun collect(collector: FlowCollector<ListingData>) {
        source.collect(AddPromoBannerCollector(collector, repository, filter))
    }
}
