/*
 * Keeps a short, most-recent search history for each filter type, stored as a JSON array in
 * SharedPreferences. Lists are loaded lazily on first access into caches held in the companion
 * object. Add, remove and clear then change those cached lists in place, and each one calls a save
 * step that runs on the IO dispatcher. Reads return a reversed copy, so callers see the newest
 * entry first, while storage keeps the oldest first. Market kinds, the black search type and all
 * other types each get their own cache slot.
 */
package by.zalrezo.filter.data.history

import android.content.SharedPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.navigation.FilterConfig
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.withContext
import app.preferences.SharedPreferencesProvider

class SearchHistoryStorage(
    sharedPreferencesProvider: SharedPreferencesProvider,
    private val dispatchers: DispatcherProvider
) {
    private val preferences = sharedPreferencesProvider.preferences(SHARED_PREFERENCES_FILENAME)
    private val zalrezoMarketPreferences =
        sharedPreferencesProvider.preferences(SHARED_PREFERENCES_MARKET_FILENAME)

    /**
     * Built on first load or save. The NONE mode uses no locking, so its first use assumes nothing
     * else is initializing it at the same time.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    companion object {
        private const val SHARED_PREFERENCES_FILENAME = "history_storage"
        private const val SHARED_PREFERENCES_MARKET_FILENAME = "history_storage_zalrezo_market"
        private const val SHARED_PREFERENCES_HISTORY_ARRAY_KEY = "history_items"
        /**
         * Enforced in addSearchHistoryItem: with 7 stored items, adding a new one evicts index 0
         * and appends, which leaves 7.
         */
        private const val MAX_HISTORY_SIZE = 7
        /**
         * These caches live in the companion, so every instance of this class shares them for the
         * life of the process. Null means the list has not been loaded yet.
         */
        private var cachedItems: MutableList<SearchHistoryItem>? = null
        private var cachedMarketItems: MutableList<SearchHistoryItem>? = null
        private var cachedOtherItems: MutableList<SearchHistoryItem>? = null
    }

    /**
     * Storage appends the newest entry at the end, so reversing a copy puts the newest first.
     */
    suspend fun getSearchHistoryItems(filterType: FilterConfig.FilterType): List<SearchHistoryItem> =
        getInternalHistoryItems(filterType).toList().reversed()

    suspend fun addSearchHistoryItem(
        searchHistoryItem: SearchHistoryItem,
        filterType: FilterConfig.FilterType
    ) {
        val historyItems = getInternalHistoryItems(filterType)
        // Removing an equal entry first moves a repeated search to the end instead of storing it
        // twice. It also drops a full list from 7 to 6, so no eviction happens in that case.
        historyItems.remove(searchHistoryItem)
        if (historyItems.size >= MAX_HISTORY_SIZE) {
            historyItems.removeAt(0) // drop the oldest entry
        }
        historyItems.add(searchHistoryItem)
        saveHistoryItems(filterType)
    }

    suspend fun removeSearchHistoryItem(
        searchHistoryItem: SearchHistoryItem,
        filterType: FilterConfig.FilterType
    ) {
        val historyItems = getInternalHistoryItems(filterType)
        historyItems.remove(searchHistoryItem)
        saveHistoryItems(filterType)
    }

    suspend fun clear(filterType: FilterConfig.FilterType) {
        val historyItems = getInternalHistoryItems(filterType)
        historyItems.clear()
        saveHistoryItems(filterType)
    }

    /**
     * Loads the matching slot only while it is null and then returns that same mutable list, so
     * callers' edits change the cache directly. If the slot is still null, a new list that is not
     * attached to the cache is returned.
     */
    private suspend fun getInternalHistoryItems(filterType: FilterConfig.FilterType): MutableList<SearchHistoryItem> {
        var isNeedDump = if (filterType is FilterConfig.FilterType.MarketFilterKind) {
            cachedMarketItems == null
        } else if (filterType == FilterConfig.FilterType.BlackSearchType) {
            cachedItems == null
        } else {
            cachedOtherItems == null
        }
        if (isNeedDump) {
            withContext(dispatchers.io) {
                if (filterType is FilterConfig.FilterType.MarketFilterKind) {
                    cachedMarketItems = loadHistory(filterType)
                } else if (filterType == FilterConfig.FilterType.BlackSearchType) {
                    cachedItems = loadHistory(filterType)
                } else {
                    cachedOtherItems = loadHistory(filterType)
                }
            }
        }
        return if (filterType is FilterConfig.FilterType.MarketFilterKind) {
            cachedMarketItems ?: mutableListOf()
        } else if (filterType == FilterConfig.FilterType.BlackSearchType) {
            cachedItems ?: mutableListOf()
        } else {
            cachedOtherItems ?: mutableListOf()
        }
    }

    private fun createAdapter(): JsonAdapter<List<SearchHistoryItem>> {
        val moshi = Moshi.Builder().build()
        val listT = Types.newParameterizedType(List::class.java, SearchHistoryItem::class.java)
        return moshi.adapter(listT)
    }

    private fun loadHistory(filterType: FilterConfig.FilterType): MutableList<SearchHistoryItem> {
        // A missing key, or no preferences for this type, yields "[]", which parses to an empty
        // list.
        val saved = preferencesFor(filterType)
            ?.getString(SHARED_PREFERENCES_HISTORY_ARRAY_KEY, null)
            ?: "[]"
        // Unreadable stored history falls back to an empty list.
        return runCatching {
            adapter.fromJson(saved)?.toMutableList() ?: mutableListOf()
        }.getOrDefault(mutableListOf())
    }

    /**
     * Serializes a copy of the cache and writes it with apply, which updates memory at once and
     * writes to disk in the background.
     */
    private suspend fun saveHistoryItems(filterType: FilterConfig.FilterType) {
        withContext(dispatchers.io) {
            val cache = if (filterType is FilterConfig.FilterType.MarketFilterKind) {
                cachedMarketItems
            } else {
                cachedItems
            }?.toList() ?: emptyList()
            val serialized = adapter.toJson(cache)
            preferencesFor(filterType)
                ?.edit()
                ?.putString(SHARED_PREFERENCES_HISTORY_ARRAY_KEY, serialized)
                ?.apply()
        }
    }

    /**
     * Types that match neither branch map to null, so loading them returns an empty list and
     * saving them writes nothing.
     */
    private fun preferencesFor(filterType: FilterConfig.FilterType): SharedPreferences? = when (filterType) {
        FilterConfig.FilterType.BlackSearchType -> preferences
        FilterConfig.FilterType.MarketFilterKind -> zalrezoMarketPreferences
        else -> null
    }
}
