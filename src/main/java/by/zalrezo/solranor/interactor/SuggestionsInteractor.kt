/*
 * Fetches category suggestions for a search query on the IO dispatcher and returns at most three
 * of them. For private accounts, suggestions whose category id is in a fixed exclusion list are
 * removed first. Other account types keep every suggestion. A failure is logged and returned as
 * null instead of being thrown.
 */
package by.zalrezo.solranor.interactor

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.search.backend.SuggestionsIncubatorApi
import by.zalrezo.searchapi.backend.legacy.Suggestion
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class SuggestionsInteractor(
    private val suggestionsIncubatorApi: SuggestionsIncubatorApi,
    private val dispatcher: DispatcherProvider,
    private val accountInfo: AccountInfo
) {
    companion object {
        /**
         * Checked only when the account is private.
         */
        private val excludedCategoryIds = listOf(1120L, 6010L)
    }

    suspend fun getSuggestions(query: String): List<Suggestion>? = withContext(dispatcher.io) {
        val isPrivate = accountInfo.accountType.isPrivate()
        try {
            val allSuggestions = suggestionsIncubatorApi.getCategories(query)
            // Filtering runs before take(3), so excluded entries never use up one of the three
            // slots.
            allSuggestions.suggestionsList.filter { suggestion ->
                if (isPrivate) {
                    // Suggestions without a category are kept
                    val category = suggestion.category
                    category?.id !in excludedCategoryIds
                } else {
                    true
                }
            }.take(3)
        } catch (ex: Exception) {
            ErrorLogger.error(ex)
            // Null means the lookup failed, unlike an empty list, which means nothing matched.
            null
        }
    }
}
