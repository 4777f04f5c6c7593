/*
 * Loads one page of a user's adverts. It reads the filter stored under that user's key and turns
 * it into search parameters. It then fetches adverts from the search repository and pairs each
 * advert with its design model and its analytics data.
 */
package by.zalrezo.userpofile.data

import analytics7.advertToAnalytics
import app.listing.model.ListingShopAdvert
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AdvertsRepository(
    private val defaultSearchRepository: DefaultSearchRepository,
    private val dispatchers: DispatcherProvider,
    private val filters: Filters,
    private val filterQueryComposer: FilterQueryComposer,
    private val converter: ListingAdvert.Converter
) {

    /**
     * Returns a cold flow that runs only when collected and emits a single result, computed on the
     * IO dispatcher.
     */
    fun getAdverts(userId: String, cursorPage: CursorPage?): Flow<ListingShopAdvertsData> {
        return flow {
            // first() takes the filter's current value and stops collecting, so later filter
            // changes don't re-run this flow.
            val filter = filters.getFilter(Filters.UserFilterKeys.userFilterKey(userId)).first()
            val params = filterQueryComposer.buildParams(filter)
            val result = defaultSearchRepository.getAdverts(
                cursorPage = cursorPage,
                params = params,
                searchId = filter.queryLabel
            )
            // The filter's queryLabel is used both as the search id and as the analytics
            // searchUid. isEmptyFilter is hasActiveParameters with company_ad left out.
            emit(
                ListingShopAdvertsData(
                    total = result.total.toInt(),
                    adverts = result.adverts.map { advert ->
                        ListingShopAdvert(
                            design = converter.fromAdvert(advert, false),
                            analytics = advert.advertToAnalytics(searchUid = filter.queryLabel, adsLocation = AnalyticsAdvert.AdsLocation.SHOP_LISTING)
                        )
                    },
                    cursorPagination = result.cursorPagination,
                    isEmptyFilter = filter.hasActiveParameters(excludeParams = listOf("company_ad"))
                )
            )
        }.flowOn(dispatchers.io)
    }

    /**
     * One loaded page, carrying the pagination cursor needed to request the next page.
     */
    data class ListingShopAdvertsData(
        val total: Int,
        val adverts: List<ListingShopAdvert>,
        val cursorPagination: CursorPagination,
        val isEmptyFilter: Boolean
    )
}
