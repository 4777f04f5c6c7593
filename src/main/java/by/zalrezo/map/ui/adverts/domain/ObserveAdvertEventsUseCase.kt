/*
 * Combines favorite changes, seen-history changes and logouts into one stream of AdvertEvent for
 * the advert list. Each source is mapped to its event type and merged, so events keep their order
 * within a source, with no ordering across sources.
 */
package by.zalrezo.map.ui.adverts.domain

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class ObserveAdvertEventsUseCase(
    private val historyRepository: AdvertsHistoryRepository,
    private val favoritesRepository: FavoritesRepository,
    private val authEvents: AuthEvents,
) {

    fun observeEvents(): Flow<AdvertEvent> {
        val favoriteEvents = favoritesRepository.observeFavoriteEvents()
            .map { AdvertEvent.FavoriteStateChanged(it.listId, it.isFavorite) }
        val seenUpdateEvents = historyRepository.getChanges()
            .map { AdvertEvent.SeenStateChanged(it.advertId) }
        // Only logout passes; other auth events are dropped.
        val authEvents = authEvents.getEvents()
            .filter { it == AuthEvents.Event.LOGOUT }
            .map { AdvertEvent.UserLoggedOut }
        // merge collects all three flows concurrently and completes only after every source
        // completes.
        return merge(favoriteEvents, seenUpdateEvents, authEvents)
    }
}
