/*
 * Keeps a most-recent-first list of watched advert ids, capped at 1000, and a stored time per id
 * in one SharedPreferences file. The list is saved as a comma-joined string and read into memory
 * lazily on first use. Every public method takes the same Mutex, so the in-memory list and the
 * saved string change together. Each advert's time is stored under the advert id's decimal string
 * as the key.
 */
package by.zalrezo.adverts.base.history.data

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.SharedPreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class AdvertsHistoryLocalStorage(
    sharedPreferencesProvider: SharedPreferencesProvider,
    private val scope: CoroutineScope,
) {
    companion object {
        private const val KEY_WATCHED_ADVERT_IDS = "KEY_WATCHED_ADVERT_IDS"
        private const val FILE_NAME = "adhistory"
    }

    private val preferences: SharedPreferences =
        sharedPreferencesProvider.preferences(FILE_NAME)

    private val mutex = Mutex()

    private val watchedIds by lazy {
        loadWatchedIds()
    }

    /**
     * A missing or empty string splits into one blank piece, which toLongOrNull drops, so the
     * result is an empty list; malformed pieces are skipped the same way.
     */
    private fun loadWatchedIds(): MutableList<Long> {
        return preferences.getString(KEY_WATCHED_ADVERT_IDS, "")
            ?.split(",")
            ?.mapNotNull {
                it.toLongOrNull()
            }
            ?.toMutableList() ?: mutableListOf()
    }

    suspend fun getAdvertListTime(advertId: Long): Long = mutex.withLock {
        // Returns 0 when no time was stored for this id.
        preferences.getLong(advertId.toString(), 0)
    }

    suspend fun getAllAdvertIds(): List<Long> = mutex.withLock {
        watchedIds.toMutableList()
    }

    /**
     * A repeat id is moved to the front: for [5, 3], markWatched(3) gives [3, 5].
     */
    suspend fun markWatched(advertId: Long, listTime: Long) = mutex.withLock {
        if (watchedIds.contains(advertId)) {
            watchedIds.remove(advertId)
        }
        watchedIds.add(0, advertId)
        // Only the 1000 most recently watched adverts are kept
        while (watchedIds.size > 1000) {
            watchedIds.removeAt(watchedIds.lastIndex)
        }
        saveWatchedIds()
        preferences.edit {
            putLong(advertId.toString(), listTime)
        }
    }

    suspend fun removeWatched(advertIds: List<Long>) = mutex.withLock {
        val changed = advertIds.map {
            watchedIds.remove(it)
        }.any { it }

        if (changed) {
            saveWatchedIds()
        }

        advertIds.forEach {
            preferences.edit {
                remove(it.toString())
            }
        }
    }

    /**
     * Returns at once and the wipe runs later in scope, so a read made right after the call can
     * still see the old data.
     */
    fun clear() {
        scope.launch {
            mutex.withLock {
                watchedIds.clear()
                saveWatchedIds()
                preferences.edit {
                    clear()
                }
            }
        }
    }

    private fun saveWatchedIds() {
        preferences.edit {
            putString(KEY_WATCHED_ADVERT_IDS, watchedIds.joinToString(",") { it.toString() })
        }
    }
}
