/*
 * Turns a query-based listing config into a flow of listing snapshots. The query processor
 * produces item batches, and each result is mapped into ListingData that appends the new items to
 * those already shown and copies paging and totals from the adverts data. Callers are expected to
 * pick this interactor through supports before calling getListingData.
 */
package by.zalrezo.re.listing.data.interactor.listing

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.data.processor.ItemsByQueryProcessor
import by.zalrezo.re.listing.data.processor.ListingItemsProcessor
import by.zalrezo.re.listing.data.processor.ListingParams
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.listing.state.ListingConfig
import app.listing.state.ListingData

class ListingByQueryWithVipInteractor(
    private val itemsByQueryProcessor: ItemsByQueryProcessor
) : ListingDataInteractor {

    /**
     * Only query configs are accepted, and getListingData relies on this check because it casts
     * the config without testing it.
     */
    override fun supports(type: ListingConfig): Boolean =
        type is ListingConfig.QueryConfig

    override suspend fun getListingData(
        query: ListingConfig,
        filter: Filter,
        advertsData: AdvertsInteractor.AdvertsData,
        existingItems: List<ListingItem>
    ): Flow<ListingData> {
        // The cast throws ClassCastException for any other config type, so supports must have
        // returned true first.
        val sourceFlow = itemsByQueryProcessor.process(
            ListingParams.ItemsByQueryParams(
                query as ListingConfig.QueryConfig,
                advertsData,
                existingItems
            ),
            filter
        )
        return sourceFlow
            .map { processResult ->
                when (processResult) {
                    is ListingItemsProcessor.ProcessResult.Success -> {
                        // Items accumulate: with 20 existing items and 10 new ones the snapshot
                        // holds 30, while loadedAdverts keeps only the advert items among the 10
                        // new ones. The search type is always DEFAULT here.
                        ListingData(
                            items = existingItems + processResult.items,
                            loadedAdverts = processResult.items.filterIsInstance<ListingItem.AdvertItem>(),
                            advertsHomeRegion = null,
                            page = advertsData.pagination,
                            total = advertsData.total.toLong(),
                            listingSearchType = ListingSearchType.DEFAULT
                        )
                    }
                    is ListingItemsProcessor.ProcessResult.Failure -> {
                        // Keep the previously loaded adverts when processing failed
                        ListingData(
                            items = existingItems + processResult.items,
                            loadedAdverts = advertsData.adverts,
                            advertsHomeRegion = null,
                            page = advertsData.pagination,
                            total = advertsData.total.toLong(),
                            listingSearchType = ListingSearchType.DEFAULT
                        )
                    }
                }
            }
    }
}
