/*
 * Builds advert-search query parameters from the stored "GENERAL" filter and runs searches with
 * them. getFilterParams maps each filter emission to a parameter map, and searchAdverts turns each
 * map into a fetch through AdvertsInteractor while reporting first-page timing to the tracker.
 * searchAdvertsByQuery skips the filters and fetches once with a map the caller gives.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.re.listing.data.model.ListingSearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import paging.PageRef
import app.factories.ListingTracker

class SearchAdvertsInteractor(
    private val advertsInteractor: AdvertsInteractor,
    private val filters: Filters,
    private val filterQueryComposer: SearchParamsBuilder,
    private val tracker: ListingTracker
) {
    fun getFilterParams(listingSearchType: ListingSearchType): Flow<Map<String, String>> =
        filters.getFilter("GENERAL").map {
            val query = filterQueryComposer.buildParams(it).toMutableMap()
            val promoCategory = it.getPromoSelection()?.toQueryString()
            // The promo selection fills "cat" only when the built params lack it, so an explicit
            // category wins over the promo one.
            if (promoCategory != null && query["cat"] == null) {
                query["cat"] = promoCategory
            }

            // These search types ignore the area and region filters
            if (listingSearchType == ListingSearchType.IGNORE_LOCATION ||
                listingSearchType == ListingSearchType.LOW_ADVERTS) {

                query.remove("ar")
                query.remove("rgn")
            }

            query
        }

    fun searchAdverts(
        page: PageRef?,
        isNewGoodsOnly: Boolean,
        listingSearchType: ListingSearchType
    ) : Flow<AdvertsInteractor.AdvertsData> {
        // Each new filter emission triggers a fresh fetch for the same page.
        return this.getFilterParams(listingSearchType).map {
            advertsInteractor.getAdverts(page, it, isNewGoodsOnly = isNewGoodsOnly)
        }.onStart {
            // A null page means the first page, so only then does the trace start; the completion
            // below still reports on every page, passing true when no exception ended the flow.
            if (page == null) {
                tracker.startFirstPageFetchTrace()
            }
        }.onCompletion { exception ->
            tracker.finishFirstPageFetch(exception == null)
        }
    }

    fun searchAdvertsByQuery(cursorPage: PageRef?, query: Map<String, String>) : Flow<AdvertsInteractor.AdvertsData> {
        // The flow is cold and emits once, so each collection repeats the fetch.
        return flow {
            emit(advertsInteractor.getAdverts(cursorPage, query))
        }
    }
}
