/*
 * A cold Flow that, on each collect, runs the upstream item lists through an
 * InsertVipAdvertsDataCollector. Each list reaches the downstream collector as ListingData built
 * from the stored data and search type.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

/**
 * `map` step of ListingRepository.insertVipAdverts that wraps the items into [ListingData].
 */
internal class InsertVipAdvertsDataFlow(
    private val upstream: Flow<List<ListingItem>>,
    private val data: AdvertsInteractor.AdvertsData,
    private val listingSearchType: ListingSearchType,
) : Flow<ListingData> {
    override suspend fun collect(collector: FlowCollector<ListingData>) {
        // A fresh collector is created for each collect and holds no state of its own.
        upstream.collect(InsertVipAdvertsDataCollector(collector, data, listingSearchType))
    }
}
