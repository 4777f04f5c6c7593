/*
 * Applies a new filter's query to the stored ZALREZO_MARKET filter. It rebuilds the query from
 * newFilter each time that filter is emitted, drops the short keys, joins the rest into a query
 * string and pushes it into the observed filter.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Use this interactor only for applying filter with ZALREZO_MARKET type
 */
class ApplyZalrezoMarketFilterInteractor(
        private val queryComposer: FilterQueryComposer,
        private val filterRepository: FilterRepository
) {

    /**
     * Suspends for as long as the observed flow keeps emitting, so callers should launch it in a
     * scope they can cancel.
     */
    suspend fun applyFilter(newFilter: Filter) {
        filterRepository
                .observeFilter("ZALREZO_MARKET")
                .onEach {filter ->
                    val queryParams = queryComposer.buildParams(newFilter).toMutableMap()

                    // Keys listed in shortKeys never reach applyParams.
                    FilterParamKeys.shortKeys.forEach { queryParams.remove(it) }

                    // Entries are joined as-is in map order, e.g. {"a":"1","b":"2"} becomes
                    // "a=1&b=2".
                    val paramsStr = queryParams.entries.joinToString("&") { "${it.key}=${it.value}" }
                    filter.applyQuery(paramsStr)
                    // Runs after the query is applied on every emission, so later emissions build
                    // their params after the promo has been cleared.
                    newFilter.clearPromoSelection()
                }
                .collect()
    }
}
