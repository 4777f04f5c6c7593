/*
 * Stores a map in one SharedPreferences file from a normalized search query to a saved-search id,
 * so lookups ignore parameter order and empty segments. Every write and lookup normalizes the
 * query first. A save never overwrites an existing mapping, so the first id stored for a query is
 * kept. Removal goes the other way and scans every value to find the key that holds a given id.
 * All edits use apply, which writes asynchronously.
 */
package favorite.search.storage

import android.content.SharedPreferences
import app.preferences.SharedPreferencesProvider
import by.zalrezo.saved.search.entity.SavedSearch

internal class FavoriteSearchStorage(
        sharedPreferencesProvider: SharedPreferencesProvider
) {
    private val prefs = sharedPreferencesProvider.preferences(spLocalStorage)

    fun removeBySearchId(searchId: String?) {
        // A null id removes nothing.
        if (searchId == null) return
        var query: String? = null
        prefs.all.forEach {
            // Only the first entry holding this search id is taken
            if (query == null && it.value is String) {
                val value = it.value as String
                if (value == searchId) {
                    query = it.key
                    return@forEach
                }
            }
        }
        // If no value matched, no editor is opened.
        query?.let {
            with(prefs.edit()) {
                remove(it)
                apply()
            }
        }
    }

    fun getSearchIdByQuery(query: String): String? {
        return prefs.getString(normalizeQuery(query), null)
    }

    /**
     * The query is split on '&', blank segments are dropped, and the rest are sorted and rejoined.
     * For example, "b=2&&a=1" becomes "a=1&b=2", which is the same key as "a=1&b=2".
     */
    fun normalizeQuery(query: String): String {
        return query.split('&')
                .filter { !it.isBlank() }
                .sorted()
                .joinToString("&")
    }

    internal fun saveSearch(search: SavedSearch) {
        with(prefs.edit()) {
            val searchId = search.id
            val query = search.query

            // A null id or query, or a query that is already mapped, skips the put, but apply
            // still runs on the empty editor.
            if (searchId != null && query != null && getSearchIdByQuery(query) == null) {
                this.putString(normalizeQuery(query), searchId)
            }
            apply()
        }
    }

    fun saveSearchId(query: String?, searchId: String?) {
        with(prefs.edit()) {
            if (searchId != null && query != null && getSearchIdByQuery(query) == null) {
                this.putString(normalizeQuery(query), searchId)
            }
            apply()
        }
    }

    /**
     * A null list is a no-op.
     */
    internal fun saveAll(favoriteSearches: List<SavedSearch>?) {
        favoriteSearches?.forEach { saveSearch(it) }
    }

    fun clear() {
        // This clears every mapping in the preferences file named by spLocalStorage.
        with(prefs.edit()) {
            clear()
            apply()
        }
    }

    internal companion object {
        private const val spLocalStorage = "FAVORITE_SEARCH_LOCAL_STORAGE"
    }
}
