/*
 * Loads one page of adverts for a set of map-selected advert ids and maps them to UI models.
 * getAdverts narrows the filter params for rent searches, appends the id list and runs the paged
 * search. It wraps either the mapped list with its pagination, or the thrown error, in
 * AdvertsResult, so callers branch on the sealed type instead of catching.
 */
package by.zalrezo.map.data

import adverts.listitem.AdvertUIModel
import by.zalrezo.advertsapi.mappers.AdvertItemsSource
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.resultNew
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.search.SearchRepository
import filter.state.matchesRentCategory
import paging.PageRef
import paging.Pagination

class AdvertsInteractor(
    private val unifiedSearchRepository: SearchRepository,
    private val advertUIModelMapper: AdvertItemsSource,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Data carries the mapped page plus the pagination needed to load the next one; Error carries
     * the failure from the search call.
     */
    sealed class AdvertsResult {

        data class Data(
            val adverts: List<AdvertUIModel>,
            val page: Pagination
        ) : AdvertsResult()

        data class Error(val error: Throwable) : AdvertsResult()
    }

    suspend fun getAdverts(
        page: PageRef,
        params: Map<String, String>,
        advertIds: List<Long>,
        searchUid: String,
        rudderMap: RudderMap
    ): AdvertsResult {

        // Narrow the search params first, then add the advert id query
        val modifiedParams = params
            .let { if (it.matchesRentCategory()) filterAdvertParams(params = it) else it }
            .plus("aid" to "v.or:${advertIds.joinToString(",")}")

        // Runs the request on the IO dispatcher, and the fold turns a failure into Error.
        return resultNew(dispatchers.io) {
            unifiedSearchRepository.getSearchAdsPage(
                page,
                modifiedParams,
                ITEM_PER_PAGE,
                searchUid
            )
        }.fold(
            onSuccess = { searchResult ->
                val rudderPage = RudderPage(
                    pageName = RudderPage.Name.RE_MAP,
                    pageType = RudderPage.Type.LISTING
                )
                AdvertsResult.Data(
                    adverts = advertUIModelMapper.fetchItems(
                        adverts = searchResult.adverts,
                        rudderMap = rudderMap,
                        rudderPage = rudderPage,
                        displayView = DisplayView.BIG
                    ),
                    page = searchResult.pagination
                )
            },
            onFailure = { t -> AdvertsResult.Error(t) }
        )
    }

    private fun filterAdvertParams(params: Map<String, String>) : Map<String, String>{
        // Keeps only the three allowed keys, so cat, price and bku become cat and bku.
        return params.filterKeys {
            listOf(
                CATEGORY_FILTER_KEY,
                BKCL_FILTER_KEY,
                BKU_FILTER_KEY
            ).contains(it)
        }
    }

    private companion object {
        const val ITEM_PER_PAGE = 30

        const val CATEGORY_FILTER_KEY = "cat"
        const val BKCL_FILTER_KEY = "bkcl"
        const val BKU_FILTER_KEY = "bku"
    }
}
