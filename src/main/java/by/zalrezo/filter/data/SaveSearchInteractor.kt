/*
 * Checks, preloads and saves searches built from a filter. Each path first turns the filter into a
 * query string. That string is then either checked for availability with the search launcher or
 * sent to the saved-search API. A successful save is also passed to the launcher with the returned
 * id, while a failed one is thrown as an exception.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.exceptions.TooManySearchesException
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.entity.Query
import by.zalrezo.saved.search.entity.SavedSearch
import app.core.ApplicationProvider
import app.mediator.FeatureProvider
import app.network2.BackendErrorParser
import retrofit2.Response
import java.io.IOException

class SaveSearchInteractor(
    private val queryComposer: FilterQueryComposer,
    private val savedSearchApi: SavedSearchApi,
    private val mediator: FeatureProvider,
    private val appProvider: ApplicationProvider
) {

    fun isSearchSaved(filter: Filter): Boolean {
        val query = queryComposer.buildQueryString(filter)
        return mediator.searchLauncher.isSearchAvailable(
            query,
            appProvider.getApplication()
        )
    }

    suspend fun loadAllFavoriteSearches(): Result<Unit> =
        mediator.searchLauncher.loadSuggestions(appProvider.getApplication())

    suspend fun saveSearch(filter: Filter): Response<SavedSearch> {
        val query = queryComposer.buildQueryString(filter)
        val response = savedSearchApi.saveSearch(Query(query))
        if (response.isSuccessful) {
            val search = response.body()
            // A null body gives the launcher a null id, but the response is still returned as a
            // success.
            mediator.searchLauncher.search(query, search?.id, appProvider.getApplication())
            return response
        }
        // the error body can only be read once
        val errorBody = response.errorBody()?.string()
        // One specific backend error code becomes TooManySearchesException. Any other code, or a
        // null parsed error, raises IOException carrying the raw error text.
        throw when (BackendErrorParser.parseError(errorBody)?.code) {
            "UPI0001" -> TooManySearchesException()
            else -> IOException(errorBody)
        }
    }

}
