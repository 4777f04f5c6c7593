/*
 * Fetches recommendations as a cold flow that emits exactly one response each time it is
 * collected. The request language comes from the current locale, and both the fetch and its error
 * handling run on the IO dispatcher.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.listing.backend.RecommendationsApi
import by.zalrezo.re.listing.backend.entity.RecommendationsResponse
import app.device.LocaleSource
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RecommendationsRepository(
    private val recommendationsApi: RecommendationsApi,
    private val locale: LocaleSource,
    private val dispatchers: DispatcherProvider,
) {

    fun getRecommendations(): Flow<RecommendationsResponse> {
        return flow {
            val lang = locale.locale.language
            emit(recommendationsApi.getRecommendations(lang).getOrThrow())
        }
            .catch { e ->
                ErrorLogger.logError("RecommendationsRepository -> Error: $e")
                // Any failure, including a failed Result unwrapped above, is logged and replaced
                // by an empty response, so the error does not reach collectors.
                emit(RecommendationsResponse(emptyList(), null, null))
            }
            .flowOn(dispatchers.io)
    }
}
