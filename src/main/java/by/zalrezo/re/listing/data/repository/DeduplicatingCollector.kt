/*
 * Forwards each advert batch downstream after the repository removes duplicates, keeping emission
 * order and suspending while the downstream collector does.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import kotlinx.coroutines.flow.FlowCollector

internal class DeduplicatingCollector(
    private val collector: FlowCollector<AdvertsInteractor.AdvertsData>,
    private val repository: ListingRepository
) : FlowCollector<AdvertsInteractor.AdvertsData> {
    override suspend fun emit(value: AdvertsInteractor.AdvertsData) {
        collector.emit(
            repository.filterDuplicateAdverts(value)
        )
    }
}
