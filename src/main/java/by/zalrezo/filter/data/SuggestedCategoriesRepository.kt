/*
 * Fetches category suggestions for a filter from the default search repository and maps them to
 * OtherCategory items, marking the one whose id equals the filter's categoryId. The
 * promo-selection path builds params with the query composer and overrides cat. The general path
 * loads the filter for a type and builds params with getSearchParams. Both paths return an empty
 * list when the repository state is not Data.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.search.DefaultSearchRepository
import app.navigation.FilterConfig
import kotlinx.coroutines.flow.first

class SuggestedCategoriesRepository(
    private val defaultSearchRepository: DefaultSearchRepository,
    private val filterQueryComposer: FilterQueryComposer,
    private val filters: Filters
) {

    /**
     * Params are built in a fixed order. First come the region and area display values, skipped
     * for MarketFilterKind. Then comes the ot flag, then the filter's query map, which overwrites
     * any earlier key with the same name. Last, the address-title key is removed. Example: a
     * non-market filter with a region display value and isSearchByTitleInternal true gets rgn and
     * ot=1 before the query map is merged.
     */
    fun getSearchParams(
        filter: Filter,
        filterType: FilterConfig.FilterType,
        isSearchByTitleInternal: Boolean
    ): MutableMap<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()

        filter.parameterValues()["region"]?.displayValue?.let {
            if (filterType != FilterConfig.FilterType.MarketFilterKind)
                params["rgn"] = it
        }

        filter.parameterValues()[Filters.AreaHackConfig.areaHack]?.displayValue?.let {
            if (filterType != FilterConfig.FilterType.MarketFilterKind)
                params["ar"] = it
        }

        params["ot"] = if (isSearchByTitleInternal) "1" else "0"

        filter.getQueryMap().entries.forEach {
            params[it.key] = it.value
        }
        return params.removeAddressTitle()
    }

    suspend fun getPromoSelectionCategories(filter: Filter): List<SearchForm.SearchFormItem.OtherCategory> {
        // The cat value from the promo selection replaces any cat entry the composer produced, and
        // it is left untouched when there is no promo selection.
        val params = filterQueryComposer.buildParams(filter).toMutableMap()
        filter.getPromoSelection()?.toQueryString()?.let { promoSelectionString ->
            params["cat"] = promoSelectionString
        }

        val query = filter.queryLabel
        val state = defaultSearchRepository.getPromoSelectionCategories(params, query)
        if (state is DefaultSearchRepository.SuggestionsState.Data) {
            return state.suggestJsons.map { suggestion ->
                SearchForm.SearchFormItem.OtherCategory(
                    category = suggestion.name,
                    categoryId = suggestion.categoryId,
                    count = suggestion.count,
                    isSelectedCategory = filter.categoryId == suggestion.categoryId
                )
            }
        }
        return listOf()

    }

    suspend fun getSuggestedCategory(filterType: FilterConfig.FilterType): List<SearchForm.SearchFormItem.OtherCategory> {
        // Only the first emission is used, and a null filter skips the request and falls through
        // to the empty list.
        filters.getFilter(filterType.getFilterTypeKey()).first()?.let { filter ->
            val params = getSearchParams(filter, filterType, filter.isSearchByTitle)
            val query = filter.queryLabel
            val state = defaultSearchRepository.getSearchSuggestions(
                filter.query,
                params,
                query
            )
            if (state is DefaultSearchRepository.SuggestionsState.Data) {
                return state.suggestJsons.map { suggestion ->
                    SearchForm.SearchFormItem.OtherCategory(
                        category = suggestion.name,
                        categoryId = suggestion.categoryId,
                        count = suggestion.count,
                        isSelectedCategory = filter.categoryId == suggestion.categoryId
                    )
                }
            }
        }
        return listOf()
    }

    fun MutableMap<String, String>.removeAddressTitle(): MutableMap<String, String> {
        listOf("booking_search_address_title").forEach {
            remove(it)
        }
        return this
    }
}
