/*
 * Wraps an advert flow so that each emitted batch passes through the repository's duplicate filter
 * before it reaches the downstream collector.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeduplicatedAdvertsFlow(
    private val source: Flow<AdvertsInteractor.AdvertsData>,
    private val repository: ListingRepository
) : Flow<AdvertsInteractor.AdvertsData> {
    override suspend fun collect(collector: FlowCollector<AdvertsInteractor.AdvertsData>) {
        // A new wrapping collector is built for each collection of the source.
        source.collect(DeduplicatingCollector(collector, repository))
    }
}
