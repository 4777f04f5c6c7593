/*
 * Wraps the saved-search backend calls in flows that fetch one page of saved searches, delete a
 * search or record a checkpoint for it. Each flow makes its call only when collected, on the IO
 * dispatcher set by flowOn, and signals failure by throwing to the collector instead of emitting.
 */
package by.zalrezo.saved.search.interactor

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.entity.SavedSearch
import by.zalrezo.saved.search.entity.SavedSearches
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import by.zalrezo.saved.search.ui.data.SavedSearchItem

internal class SavedSearchInteractor(
    private val savedSearchApi: SavedSearchApi,
    private val converter: SavedSearchItem.Converter,
    private val dispatchers: DispatcherProvider
) {

    /**
     * nextPage is the response cursor unchanged, so a caller passes it back as the next cursor.
     */
    class SearchPage(
        val nextPage: String?,
        val savedSearches: List<SavedSearchItem>
    )

    fun getSavedSearches(cursor: String?): Flow<SearchPage> {
        return flow {
            // getOrThrow rethrows a failed result inside the flow, so the collector gets the
            // exception.
            val savedSearches: SavedSearches = savedSearchApi.getFavoriteSearches(cursor).getOrThrow()

            // A missing list yields an empty page rather than a failure.
            val items: List<SavedSearch> = savedSearches.savedSearches.orEmpty()
            val converted = items.map(converter::convert)

            emit(SearchPage(savedSearches.cursor, converted))
        }
            .flowOn(dispatchers.io)
    }

    fun deleteSavedSearch(id: String): Flow<Unit> {
        return flow<Unit> {
            val response = savedSearchApi.deleteSearch(id)

            if (response.isSuccessful) {
                emit(Unit)
            } else {
                // error throws IllegalStateException, ending the flow with no emission.
                error("Backend error:${response.message()}")
            }
        }
            .flowOn(dispatchers.io)
    }

    fun checkpoint(id: String): Flow<Unit> {
        return flow<Unit> {
            val response = savedSearchApi.checkpoint(id)

            if (response.isSuccessful) {
                emit(Unit)
            } else {
                error("Backend error:${response.message()}")
            }
        }
            .flowOn(dispatchers.io)
    }
}
