/*
 * Keeps an in-memory set of favorite advert ids, loads it lazily from one of two backend APIs and
 * publishes each add or remove as an event. getFavorites, addFavorite and removeFavorite all go
 * through getFavoritesInternal, which loads at most once under a mutex and then hands out the live
 * mutable set. clearCache empties the set and bumps a generation counter, so a load that is still
 * in flight discards its result.
 */
package by.zalrezo.favorites

import auth4.LoginHandler
import by.zalrezo.favorites.backend.FavoritesApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger
import preferences.AppPreferencesCheck

class FavoritesCache(private val authorizationApi: LoginHandler,
                              private val favoritesApi: FavoritesApi,
                              private val favoritesApiNew: FavoritesApiNew,
                              private val favoritesApiVersionHelper: AppPreferencesCheck,
) {

    private val favoriteIds = mutableSetOf<Long>()
    /**
     * There is no replay buffer, so events emitted while nobody collects are lost.
     */
    private val favoriteEvents = MutableSharedFlow<FavoritesRepository.FavoriteEvent>()
    val favoriteEventsFlow: SharedFlow<FavoritesRepository.FavoriteEvent> = favoriteEvents.asSharedFlow()

    @Volatile
    var isLoaded = false
    private val mutex = Mutex()
    /**
     * The value is read before the network call and compared after it. For example, a load reads
     * 0, then clearCache raises the counter to 1, so the fetched ids are dropped.
     */
    private val cacheGeneration = AtomicInteger(0)


    /**
     * isVariantTwo selects the newer API. A null list from either API becomes an empty list.
     */
    private suspend fun getFavoriteAdverts(): List<Long> = if (favoritesApiVersionHelper.isVariantTwo) {
        favoritesApiNew.getFavoriteAdvertIds().ids ?: emptyList()
    } else {
        favoritesApi.getFavoriteAdverts().adverts.orEmpty()
    }

    private suspend fun getFavoritesInternal(): MutableSet<Long> {
        // Already loaded: skip taking the lock
        if (isLoaded) {
            return favoriteIds
        }
        // The flag is checked again under the lock, so coroutines queued behind the first load do
        // not fetch again.
        mutex.withLock {
            if (!isLoaded) {
                val loadGeneration = cacheGeneration.get()
                // A thrown request or a clear during the request leaves isLoaded false, so the
                // next caller retries the load.
                isLoaded = try {
                    val ids = getFavoriteAdverts()
                    if (loadGeneration == cacheGeneration.get()) {
                        favoriteIds.addAll(ids)
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            }
            return favoriteIds
        }
    }

    /**
     * The set is loaded first, so a local add is not lost when the backend ids arrive.
     */
    suspend fun addFavorite(listId: Long) {
        getFavoritesInternal().add(listId)
        emitFavoriteChange(listId, isFavorite = true)
    }

    suspend fun removeFavorite(listId: Long) {
        getFavoritesInternal().remove(listId)
        emitFavoriteChange(listId, isFavorite = false)
    }

    /**
     * Logged-out users get an empty set without touching the cache or the backend.
     */
    suspend fun getFavorites(): Set<Long> {
        return if (!authorizationApi.isLoggedIn()) {
            emptySet()
        } else getFavoritesInternal()
    }

    fun clearCache() {
        cacheGeneration.incrementAndGet()
        isLoaded = false
        favoriteIds.clear()
    }

    private suspend fun emitFavoriteChange(listId: Long, isFavorite: Boolean) {
        favoriteEvents.emit(FavoritesRepository.FavoriteEvent(listId, isFavorite))
    }
}
