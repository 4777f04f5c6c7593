/*
 * Loads the signed-in user's saved searches page by page and exposes them as a sealed Event state,
 * with separate LiveData for errors and the pull-to-refresh indicator. loadSavedSearches feeds the
 * interactor's flow through onLoadStarted, applyLoadResult and onLoadFailed, which turn each stage
 * into a new Event and append pages when Data with items already exists. nextCursor and loadJob
 * are shared with the Paginator callbacks, which decide whether another page may be requested.
 * Deleting, checkpointing and analytics tracking read and rewrite the current Data list instead of
 * reloading it.
 */
package by.zalrezo.saved.search.ui

import analytics.AnalyticsTracker
import analytics.rudder.SearchParamMapper
import androidx.lifecycle.MutableLiveData
import app.analytics6.ListingUnsavedEvent
import by.zalrezo.core.android.utils.Paginator
import auth4.LoginHandler
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.filter.FilterComposer
import by.zalrezo.saved.search.interactor.SavedSearchInteractor
import category.IdFormatter
import favorite.search.storage.FavoriteSearchStorage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import listing.count.NewCountFormatter
import logging.ErrorLogger
import by.zalrezo.saved.search.ui.data.SavedSearchItem

internal class SavedSearchesVM(
    private val authorizationApi: LoginHandler,
    private val savedSearchInteractor: SavedSearchInteractor,
    private val savedSearchFormatter: NewCountFormatter,
    private val rudderTracker: AnalyticsTracker,
    authEvents: AuthEvents,
    private val favoriteSearchLocalStorage: FavoriteSearchStorage
) : ViewModelWithAuthEvents(authEvents), Paginator.Callback {

    private val _state: MutableLiveData<Event> = MutableLiveData()
    val state: MutableLiveData<Event> = _state

    private val _errorEvents: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    val errorEvents: MutableLiveData<Resource<Throwable>> = _errorEvents

    private val _refreshingState = MutableLiveData<Boolean>()
    val refreshingState: MutableLiveData<Boolean>
        get() = _refreshingState

    /**
     * Cursor of the next page from the last successful load; null or empty makes isLastPage report
     * true.
     */
    private var nextCursor: String? = null

    private var loadJob: Job? = null

    override fun isLastPage(): Boolean {
        return nextCursor.isNullOrEmpty()
    }

    override fun shouldLoadNextPage(): Boolean {
        // A next page is allowed only after a load has been started and its job is no longer
        // active, so nothing is requested before the first load or while one is running.
        return loadJob != null && !loadJob!!.isActive
    }

    override fun onNextPage() {
        loadNextPage()
    }

    fun loadNextPage() {
        loadSavedSearches(nextCursor)
    }

    /**
     * Any auth event restarts from the first page, which clears items and shows the placeholder
     * when the user is logged out.
     */
    override fun onAuthEvent(state: AuthEvents.Event) {
        loadSavedSearches()
    }

    fun loadSavedSearches(cursor: String? = null, pullToRefresh: Boolean = false) {
        // Cancelling the previous job leaves only the newest request writing to the state.
        loadJob?.cancel()
        // A first-page load that isn't a pull-to-refresh empties the list first, so
        // applyLoadResult replaces instead of appending; a refresh keeps items visible until new
        // data arrives.
        if (cursor == null && !pullToRefresh) {
            clearItems()
        }

        if (!authorizationApi.isLoggedIn()) {
            showPlaceholder()
            return
        }

        // onStart sets the loading look, each emitted page goes through applyLoadResult and any
        // failure ends in onLoadFailed; the job is kept for shouldLoadNextPage.
        loadJob = savedSearchInteractor.getSavedSearches(cursor)
            .onStart { onLoadStarted(pullToRefresh) }
            .onEach { applyLoadResult(it, pullToRefresh) }
            .catch { onLoadFailed(it) }
            .launchIn(viewModelScope)
    }

    fun refresh() {
        loadSavedSearches(cursor = null, pullToRefresh = true)
    }

    /**
     * Only a Data state is emptied, keeping its footer flags; Loading, Error and Placeholder are
     * left as they are.
     */
    fun clearItems() {
        (_state.value as? Event.Data)?.let {
            val clearedList = it.copy(savedSearches = emptyList())
            _state.value = clearedList
        }
    }

    fun deleteSavedSearch(savedSearchItem: SavedSearchItem) {
        // The item shows a progress flag while the request runs; on success it is removed, an
        // unsave event is tracked and the local favourite entry for the id is dropped, while on
        // failure the error is logged and published and the flag is cleared.
        savedSearchInteractor.deleteSavedSearch(savedSearchItem.id)
            .onStart { setItemVisibility(savedSearchItem, isShow = true) }
            .onEach {
                removeItem(savedSearchItem)
                sendSearchEvent(savedSearchItem.id, savedSearchItem.query)
                favoriteSearchLocalStorage.removeBySearchId(savedSearchItem.id)
            }
            .catch {
                ErrorLogger.LoggerInstance.log(it)
                _errorEvents.value = Resource(it)
                setItemVisibility(savedSearchItem, isShow = false)
            }
            .launchIn(viewModelScope)
    }

    private fun onLoadFailed(error: Throwable) {
        val state = _state.value

        _refreshingState.postValue(false)

        // With items already on screen a failed page only turns the footer into an error and keeps
        // the list; otherwise the whole screen shows Error.
        if (state is Event.Data && hasItems(state)) {
            _state.value =
                state.copy(isFooterProgress = false, isFooterError = true)
        } else {
            _state.value = Event.Error(error)
        }
    }

    private fun onLoadStarted(pullToRefresh: Boolean) {
        val state = _state.value

        // Pull-to-refresh only shows the refresh indicator, a later page with items on screen
        // shows the footer spinner, and a first load shows full-screen Loading.
        when {
            pullToRefresh -> {
                _refreshingState.postValue(true)
            }

            state is Event.Data && hasItems(state) -> {
                _state.value = state.copy(isFooterProgress = true, isFooterError = false)
            }

            else -> {
                _state.value = Event.Loading
            }
        }
    }

    fun hasItems(state: Event.Data): Boolean = state.savedSearches.isNotEmpty()

    private fun setItemVisibility(savedSearchItem: SavedSearchItem, isShow: Boolean) {
        val state = _state.value
        if (state is Event.Data) {
            // Items are matched by id, so a copy with other field values still finds its entry;
            // with no match the state is unchanged.
            val itemInList = state.savedSearches.firstOrNull { savedSearchItem.id == it.id }
            itemInList?.let {
                val mutable = state.savedSearches.toMutableList()
                mutable.replaceElement(it, itemInList.copy(progress = isShow))
                _state.value = state.copy(savedSearches = mutable)
            }
        }
    }

    private fun removeItem(savedSearchItem: SavedSearchItem) {
        val state = _state.value
        if (state is Event.Data) {
            val mutable = state.savedSearches.toMutableList()
            val savedSearch = mutable.firstOrNull { savedSearchItem.id == it.id }
            savedSearch?.let {
                mutable.remove(it)
            }
            // The state is rewritten even when no item matched, and an emptied list switches to
            // the placeholder.
            _state.value = state.copy(savedSearches = mutable)
            if (mutable.isEmpty()) showPlaceholder()
        }
    }

    fun showPlaceholder() {
        // needAuthorization is true only while the user is logged out.
        _state.value = Event.Placeholder(needAuthorization = !authorizationApi.isLoggedIn())
        _refreshingState.postValue(false)
    }

    private fun applyLoadResult(data: SavedSearchInteractor.SearchPage, pullToRefresh: Boolean) {
        val currentViewState = _state.value

        _refreshingState.postValue(false)

        when {
            // Example: with 20 items shown, a next page of 10 gives Data of 30 items and the new
            // cursor; with pullToRefresh the list is replaced by the page instead.
            currentViewState is Event.Data && currentViewState.savedSearches.isNotEmpty() && !pullToRefresh -> {
                val allItems = currentViewState.savedSearches + data.savedSearches
                _state.value = Event.Data(allItems)
                nextCursor = data.nextPage
            }
            // A page with no items and no list on screen leads to the placeholder, leaving
            // nextCursor unchanged.
            data.savedSearches.isNotEmpty() -> {
                _state.value = Event.Data(data.savedSearches)
                nextCursor = data.nextPage
            }
            else -> {
                showPlaceholder()
            }
        }
    }

    fun sendCheckpoint(savedSearchItem: SavedSearchItem) {
        savedSearchInteractor.checkpoint(savedSearchItem.id)
            .onEach { resetNewCount(savedSearchItem) }
            .catch { ErrorLogger.LoggerInstance.log(it) }
            .launchIn(viewModelScope)
    }

    fun resetNewCount(savedSearchItem: SavedSearchItem) {
        val state = _state.value
        if (state is Event.Data) {
            val mutable = state.savedSearches.toMutableList()
            // indexOf uses data-class equality, so the item must equal the current entry in every
            // field; otherwise the list is reposted unchanged.
            val indexOf = mutable.indexOf(savedSearchItem)
            if (indexOf != -1) {
                // The count becomes whatever the formatter produces for zero.
                mutable[indexOf] = savedSearchItem.copy(newCount = savedSearchFormatter.formatCount(0))
            }
            _state.postValue(state.copy(savedSearches = mutable))
        }
    }

    fun sendSearchEvent(savedSearchId: String, query: String?) {
        val map = if (!query.isNullOrEmpty()) {
            FilterComposer.parseQuery(query)
        } else {
            emptyMap()
        }
        // Each parameter takes the first value of its query key; non-numeric cat or prn become
        // null, and a missing prn is derived from cat through IdFormatter.
        val cat = map["cat"]?.getOrNull(0)?.toLongOrNull()
        val prn = map["prn"]?.getOrNull(0)?.toLongOrNull() ?: IdFormatter.fromCategoryId(cat)
        val sort = map["sort"]?.getOrNull(0)
        val rgn = map["rgn"]?.getOrNull(0)
        val cmp = map["cmp"]?.getOrNull(0)?.toInt()
        val cnd = map["cnd"]?.getOrNull(0)?.toInt()
        // ar values are cut at their first colon and joined with ", ", so "a:1" and "b:2" give "a,
        // b"; locality joins region and these as "rgn>ar", and a missing value prints as "null".
        val ar = map["ar"]?.joinToString(", ") { it.substringBefore(":") }

        rudderTracker.track(
            ListingUnsavedEvent(
                category = SearchParamMapper.buildCategoryPath(prn, cat),
                searchId = savedSearchId,
                sorting = SearchParamMapper.mapSortOrder(sort),
                locality = "$rgn>$ar",
                region = rgn,
                publisherType = SearchParamMapper.mapCompany(cmp),
                newOrUsed = SearchParamMapper.mapCondition(cnd)
            )
        )
    }

    /**
     * Screen state; Data also carries footer flags for progress and errors while loading a further
     * page.
     */
    sealed class Event {
        object Loading : Event()

        data class Placeholder(val needAuthorization: Boolean) : Event()

        data class Data(
            val savedSearches: List<SavedSearchItem>,
            val isFooterProgress: Boolean = false,
            val isFooterError: Boolean = false
        ) : Event()

        data class Error(val error: Throwable) : Event()
    }
}
