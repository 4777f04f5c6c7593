/*
 * Decides whether the first page of a listing is short enough to need one extra search through
 * SearchAdvertsInteractor. Returns the extra result together with the search type that produced
 * it. Returns null when no extra search applies or when the extra search brings nothing new.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import kotlinx.coroutines.flow.first

class MoreAdvertsInteractor(
    private val searchAdvertsInteractor: SearchAdvertsInteractor
) {
    suspend fun load(
        isNewGoodsTabSelected: Boolean,
        data: AdvertsInteractor.AdvertsData,
        filter: Filter,
        isFirstPage: Boolean
    ): Pair<ListingSearchType, AdvertsInteractor.AdvertsData>? {
        // Only the first page qualifies: an empty page gives IGNORE_LOCATION, 1 to 20 adverts give
        // LOW_ADVERTS, and more than 20 or any later page gives null; for example, a first page of
        // 15 adverts yields LOW_ADVERTS.
        val searchType = when {
            !isFirstPage || data.adverts.isEmpty() -> {
                if (!isFirstPage || data.adverts.isNotEmpty()) {
                    null
                } else ListingSearchType.IGNORE_LOCATION
            }

            data.adverts.size <= BATCH_SIZE -> ListingSearchType.LOW_ADVERTS

            else -> null
        }

        val moreSearchResult = when (searchType) {
            ListingSearchType.IGNORE_LOCATION -> {
                searchAdvertsInteractor.searchAdverts(
                    null,
                    isNewGoodsTabSelected,
                    ListingSearchType.IGNORE_LOCATION
                ).first()
            }

            ListingSearchType.LOW_ADVERTS -> {
                // Clears the search query on the passed filter before searching, and the filter
                // keeps that change after this call returns.
                filter.clearSearchQuery()
                searchAdvertsInteractor.searchAdverts(
                    null,
                    isNewGoodsTabSelected,
                    ListingSearchType.LOW_ADVERTS
                ).first()
            }

            else -> null
        }

        val result = if (searchType != null && moreSearchResult != null) searchType to moreSearchResult else null

        // Adverts whose itemId is already on the page are dropped only to test for novelty; the
        // full extra result is still returned when at least one new advert exists.
        val uniqueAds = result?.second?.adverts
            ?.filterNot { item -> data.adverts.any { it.itemId == item.itemId } }

        return result.takeIf {
            !uniqueAds.isNullOrEmpty()
        }
    }

    companion object {
        private const val BATCH_SIZE = 20
    }
}
