/*
 * Turns a named filter's flow into a flow of advert counts. For each emitted filter, it builds
 * request params from the filter, adds the optional query, the title-search flag and the promo
 * category, keeps only the requested keys and asks the search repository for the count. If an
 * error occurs, it is logged and the flow ends without emitting.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.search.SearchRepository
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetAdvertsCountInteractor(
    private val unifiedSearchRepository: SearchRepository,
    private val filterQueryComposer: FilterQueryComposer,
    private val filters: Filters
) {
    fun getAdvertsCount(
        filterName: String,
        query: String? = null,
        isSearchByTitleInternal: Boolean? = null,
        paramKeysToConsider: List<String>? = null
    ): Flow<Int> {
        return filters.getFilter(filterName)
            .map {
                val data = filterQueryComposer.buildParams(it).toMutableMap()
                query?.let { q -> data["query"] = q }
                isSearchByTitleInternal?.let { isTitleSearch ->
                    data["ot"] = if (isTitleSearch) "1" else "0"
                }
                val promo = it.getPromoSelection()
                if (promo != null) {
                    val category = promo.toQueryString()
                    // The promo category only fills a missing "cat", so if the params already hold
                    // cat=5, that 5 is kept.
                    if (category != null && data["cat"] == null) {
                        data["cat"] = category
                    }
                }

                // A null list keeps all keys, while an empty list drops all of them. With
                // ["query"], only "query" survives.
                val filteredData = data.filter { paramKeysToConsider?.contains(it.key) ?: true }

                unifiedSearchRepository.getAdvertsCount(filteredData, it.queryLabel)
            }
            .catch { ErrorLogger.logError(it) }
    }
}
