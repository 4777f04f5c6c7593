/*
 * Fetches adverts, advert counts, geo adverts and several kinds of suggestions from the search and
 * suggestion backends, and shapes the replies into results for callers. Advert searches go through
 * getAdverts or getVipAdverts. These build backend arguments from the caller's filter map, the
 * current language and the search id, then hand the response to processAdverts, which marks
 * favorites and fills in missing pagination. Suggestion calls wrap the backend call in a result,
 * keep only complete localized entries and log failures. Every backend call made here replaces a
 * null search id with DEFAULT_SEARCH_ID.
 */
package by.zalrezo.search

import by.zalrezo.category.interactor.CategoriesRepository
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.ktx.result
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.backend.SuggestionsApi
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Adverts
import by.zalrezo.searchapi.backend.entity.GeoAdverts
import by.zalrezo.searchapi.backend.entity.SearchQuerySuggestions
import by.zalrezo.searchapi.backend.entity.Suggests
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import app.device.LocaleSource
import category.IdFormatter
import logging.ErrorLogger
import paging.PageRef
import preferences.AppPreferencesCheck
import result.fold
import app.suggest.Suggest2 as Suggest

/**
 * Holds no mutable state of its own. The language code and the suggestion limits are read from
 * their sources on each call, so a locale or screen-class change takes effect on the next request.
 */
public open class DefaultSearchRepository(
    private val searchApi: SearchApi,
    private val suggestionsApi: SuggestionsApi,
    private val locale: LocaleSource,
    private val favoritesRepository: FavoritesRepository,
    private val categoriesRepository: CategoriesRepository,
    private val appPreferences: AppPreferences,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
) {
    /**
     * Fetches one batch of VIP adverts with no cursor. The Long total is narrowed to Int for
     * SearchResult.
     */
    public open suspend fun searchVipAdverts(
        params: Map<String, String>,
        count: Int,
        searchId: String?,
    ): SearchResult {
        val adverts = getVipAdverts(params, count, searchId)
        return SearchResult(
            adverts = adverts.adverts,
            pagination = adverts.cursorPagination,
            total = adverts.total.toInt(),
        )
    }

    public open suspend fun searchAdverts(
        page: PageRef,
        params: Map<String, String>,
        size: Int,
        searchId: String?,
    ): SearchResult {
        // A page ref that is not a CursorPage becomes null here, so the request is sent without a
        // cursor token.
        val adverts = getAdverts(page as? CursorPage, params, size, searchId)
        return SearchResult(
            adverts = adverts.adverts,
            pagination = adverts.cursorPagination,
            total = adverts.total.toInt(),
        )
    }

    /**
     * Only the count field of the backend response is returned.
     */
    public open suspend fun getAdvertsCount(params: Map<String, String>, searchId: String?): Int {
        return searchApi.getAdvertsCount(params, searchId ?: DEFAULT_SEARCH_ID).count
    }

    public open suspend fun getGeoAdverts(
        params: Map<String, String>,
        count: Int,
        searchId: String?,
    ): GeoAdverts {
        return searchApi.geoAdverts(params, count, searchId ?: DEFAULT_SEARCH_ID)
    }

    public suspend fun getPromoSelectionCategories(params: Map<String, String>, searchId: String?): SuggestionsState {
        // Any exception thrown by the backend call is captured, so it reaches onFailure instead of
        // propagating to the caller.
        val result = result { suggestionsApi.getOtherSuggests(params, searchId ?: DEFAULT_SEARCH_ID).suggestionsList }
        return result.fold(
            onSuccess = {
                SuggestionsState.Data(
                    result.getOrNull()?.mapNotNull { suggestion ->
                        val id = suggestion.category?.id
                        val label =
                            suggestion.category?.label?.let { label -> label.localizeString(locale) }
                        // An entry is dropped if it lacks an id or a count, or if its label
                        // localizes to null or "". For example, a suggestion with id and count
                        // whose localized label is "" does not appear in Data.
                        if (id == null || label.isNullOrEmpty() || suggestion.count == null) {
                            return@mapNotNull null
                        }
                        Suggest(
                            label,
                            id,
                            suggestion.count ?: 0,
                        )
                    } ?: emptyList(),
                )
            },
            onFailure = {
                val exception = it
                ErrorLogger.logError(exception)
                SuggestionsState.Error(result.exceptionOrNull())
            },
        )
    }

    public suspend fun getSearchSuggestions(
        searchQuery: String?,
        additionalParams: Map<String, String>,
        searchId: String?,
    ): SuggestionsState {
        val result = result {
            val params = mutableMapOf<String, String>()
            params.putAll(additionalParams)
            // The query is written after putAll, so it overrides a "query" key already in
            // additionalParams. For example, additionalParams {"query":"a","cat":"5"} with
            // searchQuery "bike" sends query=bike and cat=5. An empty or null searchQuery leaves
            // any existing "query" key in place.
            if (!searchQuery.isNullOrEmpty()) {
                params["query"] = searchQuery
            }
            val paramsMap = params.toMap()

            suggestionsApi.getOtherSuggests(paramsMap, searchId ?: DEFAULT_SEARCH_ID).suggestionsList
        }

        return result.fold(
            onSuccess = {
                SuggestionsState.Data(
                    result.getOrNull()?.mapNotNull { suggestion ->
                        val id = suggestion.category?.id
                        val label =
                            suggestion.category?.label?.let { label -> label.localizeString(locale) }
                        if (id == null || label.isNullOrEmpty() || suggestion.count == null) {
                            return@mapNotNull null
                        }

                        Suggest(label, id, suggestion.count ?: 0)
                    } ?: emptyList(),
                )
            },
            onFailure = {
                val exception = it
                ErrorLogger.logError(exception)
                SuggestionsState.Error(result.exceptionOrNull())
            },
        )
    }

    public suspend fun getTextSuggestions(
        query: String,
        searchId: String?,
    ): Result<SearchQuerySuggestions> {
        // The suggestion count limit comes from the screen height class, and any unrecognised
        // class uses the compact limit.
        val resultSize = when (appPreferences.getScreenHeightClass()) {
            "COMPACT" -> appPreferences.maxQuerySuggestionsCountCompact
            "MEDIUM" -> appPreferences.maxQuerySuggestionsCountMedium
            "EXPANDED" -> appPreferences.maxQuerySuggestionsCountExpanded
            else -> appPreferences.maxQuerySuggestionsCountCompact
        }
        return suggestionsApi.getTextSuggests(query, resultSize, searchId ?: DEFAULT_SEARCH_ID)
    }

    public suspend fun getCategorySuggests(query: String, searchId: String?): Suggests {
        return suggestionsApi.getCategorySuggests(query, searchId ?: DEFAULT_SEARCH_ID)
    }

    public suspend fun getAdverts(
        cursorPage: CursorPage? = null,
        params: Map<String, String>,
        count: Int = 30,
        searchId: String?,
    ): Data {
        // The "generalist_main_page" page value is sent only when every filter key is in
        // ignoredParams, which includes an empty map. isIncludeBody depends on the category check
        // in isGeneralistCategory.
        val advertsResponse = searchApi.searchAds(
            size = count,
            cursor = cursorPage?.token,
            params = params,
            locale = languageCode,
            isIncludeBody = isGeneralistCategory(params),
            page = if (hasOnlyIgnoredParams(params)) "generalist_main_page" else null,
            searchId = searchId ?: DEFAULT_SEARCH_ID,
        )

        return processAdverts(advertsResponse)
    }

    private suspend fun getVipAdverts(
        params: Map<String, String>,
        count: Int,
        searchId: String?,
    ): Data {
        val advertsResponse = searchApi.vipAdverts(
            params = params,
            size = count,
            locale = languageCode,
            page = if (hasOnlyIgnoredParams(params)) "generalist_main_page" else null,
            searchId = searchId ?: DEFAULT_SEARCH_ID,
        )

        return processAdverts(advertsResponse)
    }

    /**
     * Returns true when no key falls outside ignoredParams. For example, {"rgn":"5","sort":"date"}
     * gives true, and adding "cat" makes it false.
     */
    private fun hasOnlyIgnoredParams(params: Map<String, String>): Boolean {
        return params.keys.filterNot { ignoredParams.contains(it) }.isEmpty()
    }

    private fun isGeneralistCategory(params: Map<String, String>): Boolean {
        // Category 1000, taken from "cat" or else from the parent "prn"
        val cat = params["cat"]?.toLongOrNull()
        // A numeric "cat" decides the answer, and "prn" is then never consulted. A non-numeric
        // "cat" parses to null and falls through, so {"cat":"abc","prn":"1000"} gives true.
        if (cat != null) {
            // Only the value IdFormatter.toParentId returns for cat is compared, never cat itself.
            return IdFormatter.toParentId(cat) == 1000L
        }

        val supercat = params["prn"]?.toLongOrNull()
        return supercat == 1000L
    }

    // The Belarusian locale is sent to the backend as "by"
    private val languageCode: String
        get() {
            // Only the language part of the two locales is compared, so the region and variant do
            // not matter.
            return if (locale.locale.language == LocaleSource.LocaleConstants.beLocale.language) {
                "by"
            } else {
                locale.locale.language
            }
        }

    /**
     * Sets isFavorite on the advert objects of the response, and the same list instance is
     * returned in Data.
     */
    private suspend fun processAdverts(adverts: Adverts): Data {
        // Favorite ids are fetched once per processed page, not once per advert.
        val favorites = favoritesRepository.getFavoriteIds()

        val advertsList = adverts.adverts

        advertsList.forEach {
            // The flag decides which advert field is matched against favorite ids. With it set the
            // id is matched. Otherwise listId is matched, and a null listId is looked up as -1L.
            if (favoritesApiVersionHelper.isVariantTwo) {
                it.isFavorite = favorites.contains(it.id)
            } else {
                it.isFavorite = favorites.contains(it.listId ?: -1L)
            }
        }

        // A null pagination becomes an empty CursorPagination, so callers of Data never see null
        // pagination.
        return Data(
            adverts = advertsList,
            cursorPagination = adverts.cursorPagination ?: CursorPagination(emptyList()),
            total = adverts.total,
        )
    }

    /**
     * Filter keys that do not count as a real filter when hasOnlyIgnoredParams decides the page
     * value.
     */
    private val ignoredParams: List<String> = listOf("rgn", "ar", "sort", "b2c", "mle", "mlr")

    /**
     * Processed advert page with a Long total, narrowed to Int by the public search methods.
     */
    public data class Data(
        val adverts: List<Advert>,
        val cursorPagination: CursorPagination,
        val total: Long,
    )

    /**
     * Data holds the filtered suggestions, which may be empty when the backend list is null or
     * every entry was dropped. Error holds the exception captured by result.
     */
    public sealed class SuggestionsState {
        public data class Data(val suggestJsons: List<Suggest>) : SuggestionsState()

        public data class Error(val error: Throwable?) : SuggestionsState()
    }

    public companion object {
        /**
         * Sent in place of the caller's search id whenever that id is null.
         */
        private const val DEFAULT_SEARCH_ID = "00000000-0000-0000-0000-000000000000"
    }
}
