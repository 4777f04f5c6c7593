/*
 * Runs search using an application Context. It starts a query, loads suggestions, checks whether a
 * query is available and clears history.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.Fragment

interface SearchLauncher {
    fun getFragment(): Fragment
    fun search(query: String?, searchId: String?, applicationContext: Context)
    /**
     * Must be called from a coroutine, and the outcome comes back as Result<Unit>.
     */
    suspend fun loadSuggestions(applicationContext: Context): Result<Unit>
    fun isSearchAvailable(query: String, applicationContext: Context): Boolean
    fun clearSearchHistory(applicationContext: Context)
}
