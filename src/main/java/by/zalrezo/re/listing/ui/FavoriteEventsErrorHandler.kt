/*
 * Handles a failure in a favorite-event flow by logging the throwable through the shared error
 * logger; the collector is accepted but no fallback event is emitted.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class FavoriteEventsErrorHandler() {
    public suspend operator fun invoke(
        collector: FlowCollector<FavoritesRepository.FavoriteEvent>,
        e: Throwable
    ) {
        ErrorLogger.LoggerInstance.error(e)
    }
}
