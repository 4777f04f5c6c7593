/*
 * Logs a throwable from the favorite-event stream through the shared error logger and emits no
 * replacement event to the collector.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.favorites.backend.FavoritesRepository
import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<FavoritesRepository.FavoriteEvent?>, e: Throwable) {
        ErrorLogger.LoggerInstance.logError(e)
    }
}
