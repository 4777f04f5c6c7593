/*
 * A cold Flow that, on each collect, collects the upstream item lists and re-emits every one as
 * ListingData. It does this through an InsertListingContentDataCollector built from the stored
 * constructor arguments.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

/**
 * `map` step of ListingRepository.insertListingContent that wraps the items into [ListingData].
 */
class InsertListingContentDataFlow(
    private val upstream: Flow<List<ListingItem>>,
    private val previousItems: List<@UnsafeVariance ListingItem>?,
    private val previousData: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
    private val data: AdvertsInteractor.AdvertsData,
    private val listingSearchType: ListingSearchType,
) : Flow<ListingData> {
    override suspend fun collect(collector: FlowCollector<ListingData>) {
        // A new collector is created for each collect call, so no state is kept between
        // collections beyond the shared arguments.
        upstream.collect(
            InsertListingContentDataCollector(collector, previousItems, previousData, data, listingSearchType)
        )
    }
}
