package by.zalrezo.market.listing.data.interactor

import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import analytics.tracking.ListingTracker

class SearchAdvertsInteractor(
    private val advertsInteractor: AdvertsInteractor,
    private val filters: Filters,
    private val filterQueryComposer: FilterQueryComposer,
    private val tracker: ListingTracker,
) {

    /**
     * This is a new mapped flow on every access. Each filter emission is turned into query params,
     * and later duplicate keys overwrite earlier ones in toMap.
     */
    private val filterParams: Flow<Map<String, String>>
        get() = filters.getFilter("ZALREZO_MARKET").map { filter ->
            filterQueryComposer.buildParams(filter).toMap()
        }

    /**
     * Searches for adverts based on the provided filtering parameters stored in the filter model.
     *
     * This method orchestrates the process of building the filter parameters, performing the search
     * for adverts using the [advertsInteractor], and handling the tracking of first page adverts trace.
     *
     * @param[cursorPage] The cursor page object for pagination. If null, the search starts from the beginning.
     * @return A [Flow] emitting [AdvertsInteractor.Data] containing the search results.
     */
    fun searchAdverts(
        cursorPage: CursorPage?,
    ): Flow<AdvertsInteractor.Data> =
        filterParams
            .map { params -> advertsInteractor.getAdverts(cursorPage, params) }
            .onStart { if (cursorPage == null) tracker.startFirstPageAdvertsTrace() }
            .onCompletion { cause -> tracker.finishFirstPageAdvertsTrace(isSucess = cause == null) }

    /**
     * This skips the stored filter and the first-page trace. The flow is cold, so every collection
     * runs the search again.
     */
    fun searchAdvertsByQuery(
        cursorPage: CursorPage?,
        query: Map<String, String>,
    ): Flow<AdvertsInteractor.Data> =
        flow {
            // Only one page is emitted, and a failed search propagates to the collector.
            emit(advertsInteractor.getAdverts(cursorPage, query))
        }
}
