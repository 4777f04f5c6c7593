/*
 * Builds listing pages for general configs: it strips adverts already shown, optionally runs an
 * extra load, hands everything to the items processor and maps each processed result into
 * ListingData. Returned items are always the existing items followed by the new ones, so the list
 * accumulates across pages. Pagination, total and search type come from the extra load when it ran
 * and processing succeeded, and otherwise fall back to the deduplicated adverts and the query.
 */
package by.zalrezo.re.listing.data.interactor.listing

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractor
import by.zalrezo.re.listing.data.processor.GeneralListingItemsProcessor
import by.zalrezo.re.listing.data.processor.ListingItemsProcessor.ProcessResult
import by.zalrezo.re.listing.data.processor.ListingParams
import by.zalrezo.re.listing.ui.data.ListingItem
import listing.stories.AdvertsDeduplicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.listing.state.ListingConfig
import app.listing.state.ListingData

class GeneralListingInteractor(
    private val moreAdvertsInteractor: MoreAdvertsInteractor,
    private val advertsDuplicateMapper: AdvertsDeduplicator,
    private val generalListingItemsProcessor: GeneralListingItemsProcessor
) : ListingDataInteractor {

    override fun supports(type: ListingConfig): Boolean {
        return type is ListingConfig.GeneralConfig
    }

    override suspend fun getListingData(
        query: ListingConfig,
        filter: Filter,
        advertsData: AdvertsInteractor.AdvertsData,
        existingItems: List<ListingItem>
    ): Flow<ListingData> {
        // Smart-cast; callers must have checked supports first, or this throws ClassCastException.
        query as ListingConfig.GeneralConfig
        // A null page marks the first page request.
        val isFirstPage = query.page == null

        // Deduplicating before the extra load and the processor keeps adverts already in
        // existingItems from reappearing.
        val dedupedAdverts = advertsDuplicateMapper.removeExistingAdverts(advertsData, existingItems)

        // May be null; when present, a non-null first replaces the query's search type and its
        // second supplies pagination, total and adverts.
        val loadMoreAdvertsAndProperties = moreAdvertsInteractor.load(
            isNewGoodsTabSelected = query.isNewGoodsTabSelected,
            data = dedupedAdverts,
            filter = filter,
            isFirstPage = isFirstPage
        )

        val params = ListingParams.GeneralListingItemsParams(
            queryParams = query,
            dedupedAdverts,
            existingItems,
            loadMoreAdvertsAndProperties
        )
        val processResult = generalListingItemsProcessor.process(
            params = params,
            filter = filter
        )

        return processResult.map { result ->
            val items = existingItems + result.items
            when (result) {
                is ProcessResult.Success -> {
                    // Data from the additional load, when present, takes precedence over the deduplicated adverts
                    val page = loadMoreAdvertsAndProperties?.second?.pagination ?: dedupedAdverts.pagination
                    val total = loadMoreAdvertsAndProperties?.second?.total ?: dedupedAdverts.total
                    val searchType =
                        loadMoreAdvertsAndProperties?.first ?: query.listingSearchType
                    // Holds the original, non-deduplicated advertsData list, and is set only when
                    // the extra load returned a result.
                    val advertsHomeRegion = if (loadMoreAdvertsAndProperties != null) {
                        advertsData.adverts.toMutableList()
                    } else {
                        null
                    }
                    // Without an extra load, loaded adverts are the AdvertItem entries of this
                    // result only, not those in existingItems.
                    val loadedAdverts = loadMoreAdvertsAndProperties?.second?.adverts
                        ?: result.items.filterIsInstance<ListingItem.AdvertItem>()

                    ListingData(
                        items = items,
                        loadedAdverts = loadedAdverts,
                        advertsHomeRegion = advertsHomeRegion,
                        page = page,
                        total = total.toLong(),
                        listingSearchType = searchType
                    )
                }

                is ProcessResult.Failure -> {
                    // On failure the extra load is ignored entirely and every value comes from the
                    // deduplicated adverts or the query.
                    val page = dedupedAdverts.pagination
                    val total = dedupedAdverts.total
                    val searchType = query.listingSearchType
                    val loadedAdverts = dedupedAdverts.adverts
                    val advertsHomeRegion = null

                    ListingData(
                        items = items,
                        loadedAdverts = loadedAdverts,
                        advertsHomeRegion = advertsHomeRegion,
                        page = page,
                        total = total.toLong(),
                        listingSearchType = searchType
                    )
                }
            }
        }
    }
}
