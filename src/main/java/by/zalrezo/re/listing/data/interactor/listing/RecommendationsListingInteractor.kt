/*
 * Builds listing snapshots for recommendation configs. The recommendation processor emits results,
 * and each one is mapped into ListingData that appends new items to the existing ones and takes
 * paging and totals from the adverts data. It follows the same supports-then-getListingData order
 * as the query interactor, but keeps the search type from the config instead of a fixed default.
 */
package by.zalrezo.re.listing.data.interactor.listing

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.processor.ListingItemsProcessor
import by.zalrezo.re.listing.data.processor.ListingParams
import by.zalrezo.re.listing.data.processor.RecommendationListingItemsProcessor
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.listing.state.ListingConfig
import app.listing.state.ListingData

class RecommendationsListingInteractor(
    private val recommendationListingItemsProcessor: RecommendationListingItemsProcessor
) : ListingDataInteractor {

    override fun supports(type: ListingConfig): Boolean {
        // Acts as the gatekeeper for getListingData, which casts the config to
        // RecommendationsConfig unchecked.
        return type is ListingConfig.RecommendationsConfig
    }

    override suspend fun getListingData(
        query: ListingConfig,
        filter: Filter,
        advertsData: AdvertsInteractor.AdvertsData,
        existingItems: List<ListingItem>
    ): Flow<ListingData> {
        // Passing a config that is not a recommendations config throws ClassCastException at this
        // cast.
        val sourceFlow = recommendationListingItemsProcessor.process(
            ListingParams.RecommendationListingItemsParams(
                query as ListingConfig.RecommendationsConfig,
                advertsData,
                existingItems
            ),
            filter
        )
        // Each emitted result becomes one ListingData, and the combined item list is built once
        // and shared by both branches, e.g. 15 existing plus 5 new gives 20 items.
        return sourceFlow
            .map { processResult ->
                val existingItemsFilled = existingItems + processResult.items
                // Neither branch reports an error, so a failure shows up only through the adverts
                // falling back to the previously loaded list.
                when (processResult) {
                    is ListingItemsProcessor.ProcessResult.Success -> ListingData(
                        items = existingItemsFilled,
                        loadedAdverts = processResult.items.filterIsInstance<ListingItem.AdvertItem>(),
                        advertsHomeRegion = null,
                        page = advertsData.pagination,
                        total = advertsData.total.toLong(),
                        listingSearchType = query.listingSearchType
                    )
                    // Keep the previously loaded adverts when processing failed
                    is ListingItemsProcessor.ProcessResult.Failure -> ListingData(
                        items = existingItemsFilled,
                        loadedAdverts = advertsData.adverts,
                        advertsHomeRegion = null,
                        page = advertsData.pagination,
                        total = advertsData.total.toLong(),
                        listingSearchType = query.listingSearchType
                    )
                }
            }
    }
}
