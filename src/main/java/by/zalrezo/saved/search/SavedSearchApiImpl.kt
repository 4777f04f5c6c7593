/*
 * Exposes the saved searches screen and a local query-to-search-id store through two interfaces.
 * Methods that touch storage or the network first call contextInitializer with the given context,
 * which injects the lateinit fields; reading those fields before that throws. loadSuggestions
 * fetches saved searches from the server and stores them locally.
 */
package by.zalrezo.saved.search

import android.content.Context
import androidx.fragment.app.Fragment
import app.di4.contextDependencies
import app.navigation.SearchLauncher
import app.savedsearch.wiring.DaggerSavedSearchComponent
import app.savedsearch.wiring.SavedSearchDependencies
import by.zalrezo.saved.search.ui.SavedSearchesFragment
import favorite.search.storage.FavoriteSearchStorage
import javax.inject.Inject

class SavedSearchApiImpl : SearchLauncher, by.zalrezo.re.mediator.api.SavedSearchApi {

  /** The older mediator's name for the saved searches screen. */
  override fun fragment(): Fragment = getFragment()

  @Inject
  internal lateinit var favoriteSearchLocalStorage: FavoriteSearchStorage

  @Inject
  lateinit var savedSearchApi: SavedSearchApi

  // Injects the fields above from the application's dependencies
  val contextInitializer: (Context) -> Unit by lazy {
    { context: Context ->
      DaggerSavedSearchComponent.createBuilder()
        .create(context.contextDependencies()[SavedSearchDependencies::class.java] as SavedSearchDependencies)
        .injectSavedSearchApi(this)
    }
  }

  override fun getFragment(): Fragment {
    return SavedSearchesFragment.create()
  }

  override fun search(
    query: String?,
    searchId: String?,
    applicationContext: Context
  ) {
    // Injection repeats on every call, because the lazy holds only the lambda and not its result.
    contextInitializer(applicationContext)
    favoriteSearchLocalStorage.saveSearchId(query, searchId)
  }


  override fun isSearchAvailable(query: String, applicationContext: Context): Boolean {
    contextInitializer(applicationContext)
    return favoriteSearchLocalStorage.getSearchIdByQuery(query) != null
  }

  override fun clearSearchHistory(applicationContext: Context) {
    contextInitializer(applicationContext)
    favoriteSearchLocalStorage.clear()
  }

  /**
   * Every step is wrapped, so injection, network or storage failures come back as a failed Result
   * instead of throwing. Only the first page is read, with a null cursor and a limit of 100.
   */
  override suspend fun loadSuggestions(applicationContext: Context): Result<Unit> {
    return runCatching { contextInitializer(applicationContext) }
      .mapCatching {
        savedSearchApi.getFavoriteSearches(null, 100).getOrThrow().savedSearches
      }
      .mapCatching { favoriteSearchLocalStorage.saveAll(it) }
  }
}
