/*
 * Shows the adverts for a given set of ids. setUp stores the search context and map zoom,
 * subscribes to favorite changes, then loads the adverts and posts Loading, Data or Failed to the
 * view. The loaded adverts are kept in a mutable list. Favorite changes and phone-loading toggles
 * replace entries in that list and repost it as Data. Each successful load sends a listing-view
 * event to two trackers, and booking clicks send their own event with the current filters.
 */
package by.zalrezo.realt.map.ui.adverts

import androidx.lifecycle.MutableLiveData
import mapadverts.AdvertsRepository
import favorites.FavoritesRepository
import searchfilters.SearchFilters
import tracking.Tracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.resources.R
import by.zalrezo.search.backend.entity.page.Pagination
import trackingparams.AnalyticsParams
import advertlist.Advert2
import analytics.AnalyticsAdvert
import listutils.ListUtils
import authorization.AuthorizationApi
import listinganalytics.AnalyticsEvent
import bookinganalytics.AnalyticsAdvertEvent
import analyticssource.ListingSource
import advertdata.AdvertData
import filterutils.FilterParamsMapper
import filterutils.FilterUtils
import ixteria.IxteRiaTracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdvertsVM(
    private val advertsRepository: AdvertsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val authorizationApi: AuthorizationApi,
    private val filters: SearchFilters,
    private val ixteRiaTracker: IxteRiaTracker,
    private val tracker: Tracker
) : BaseViewModel(), Paginator.Callback {

    /**
     * Set only in setUp and read when a listing view is tracked, which happens only after setUp
     * has started a load.
     */
    private lateinit var searchUid: String
    private lateinit var objectUrl: String
    private var page: Pagination? = null
    val state = MutableLiveData<ViewState>()
    val snackBarError = MutableLiveData<Event2<Int>>()
    val showPhones = MutableLiveData<Event2<Any>>()
    /**
     * Working copy that ListUtils.replace edits. changeFavoriteState and updateAdverts post this
     * same list object as Data.
     */
    private var adverts: MutableList<Advert2> = ArrayList()
    private var advertIds = emptyList<Long>()
    /**
     * Stays -1 until setUp runs, and is sent as-is in the tracking events.
     */
    private var mapZoom = -1

    /**
     * Favorite changes are subscribed before the load starts. Any that arrive while the fetch is
     * running are still dropped, because changeFavoriteState acts only in the Data state.
     */
    fun setUp(advertIds: List<Long>, searchUid: String, objectUrl: String, zoom: Int) {
        this.searchUid = searchUid
        this.objectUrl = objectUrl
        this.mapZoom = zoom
        setUpFavoriteEvents()
        loadAdverts(advertIds)
    }

    private fun changeFavoriteState(listId: Long, isFavorite: Boolean) {
        // Changes that arrive while Loading or Failed are discarded, not queued.
        if (state.value !is ViewState.Data) return
        // Matches on data.listId, while showPhoneProgress and onFavoriteClick match on data.id.
        val advert = adverts.firstOrNull { it.data.listId == listId } ?: return
        val newData = advert.data.copy(isFavorite = isFavorite)
        val newAdvert = advert.copy(data = newData)
        ListUtils.replace(adverts, advert, newAdvert)

        state.postValue(ViewState.Data(adverts))
    }

    override fun shouldLoadNextPage(): Boolean = true

    override fun isLastPage(): Boolean = true

    override fun onNextPage() {
    }

    /**
     * Remembers the ids so onRetry fetches the same set again.
     */
    private fun loadAdverts(advertIds: List<Long>) {
        this.advertIds = advertIds
        viewModelScope.launch {
            showProgress()
            when (val result = advertsRepository.fetchAdverts(null, advertIds)) {
                is AdvertsRepository.AdvertsResult.AdvertsSuccess -> showAdverts(result)
                is AdvertsRepository.AdvertsResult.AdvertsFailure -> showError(result.error)
            }
        }
    }

    fun onRetry() {
        loadAdverts(advertIds)
    }

    /**
     * Does nothing if the advert is no longer in the loaded list or has no listId.
     */
    fun onFavoriteClick(advert: AdvertData) {
        if (!authorizationApi.isAuthorized()) {
            // Repeats the click once the user has signed in
            authorizationApi.authorize({ onFavoriteClick(advert) })
            return
        }
        val item = adverts.firstOrNull { it.data.id == advert.id } ?: return
        val listId = advert.listId ?: return
        favoritesRepository.toggleFavorite(
            listId,
            isFavorite = !advert.isFavorite,
            advert = item.analyticsAdvert,
            eventSource = "re-map"
        )
            .catch { snackBarError.postValue(Event2(R.string.favorite_toggle_error)) }
            .launchIn(viewModelScope)
    }

    /**
     * catch ends the collection, so after an error no further favorite changes reach the list.
     */
    private fun setUpFavoriteEvents() {
        favoritesRepository.favoriteChanges()
            .onEach { changeFavoriteState(it.listId, it.isFavorite) }
            .catch { snackBarError.postValue(Event2(null)) }
            .launchIn(viewModelScope)
    }

    /**
     * Data first carries the repository's list. Later updates post the mutable copy made here.
     */
    private fun showAdverts(data: AdvertsRepository.AdvertsResult.AdvertsSuccess) {
        this.adverts = data.adverts.toMutableList()
        this.page = data.page
        state.postValue(ViewState.Data(data.adverts))
        trackListingView(data.adverts)
    }

    private fun showError(error: Throwable) {
        state.postValue(ViewState.Failed(error))
    }

    private fun showProgress() {
        state.postValue(ViewState.Loading)
    }

    private fun trackListingView(adverts: List<Advert2>) {
        viewModelScope.launch {
            // first() waits for one emission; tracking is skipped entirely when that filter is
            // null.
            val filter = filters.observeFilters("GENERAL").first() ?: return@launch
            val items = adverts.map { it.analyticsAdvert }
            val analyticsEvent = AnalyticsEvent.create(
                eventName = "Map Listing viewed",
                searchContext = "re_map",
                filter = filter,
                items = items,
                totalResults = adverts.size.toLong(),
                awaitSerpV2 = true,
                analyticsSource = AnalyticsEvent.Source.SEARCH,
                viewType = AnalyticsEvent.ViewType.GRID,
                objectUrl = objectUrl,
                searchUid = searchUid
            )
            ixteRiaTracker.track(analyticsEvent)

            // The second event is built from the first, renamed, marked as MAP view with the zoom.
            // Its filter flag comes from currentFilters, which is read separately from the
            // observed filter.
            val analyticsParams = AnalyticsParams.of(analyticsEvent.copy()).copy(
                event = "Listing viewed",
                viewType = AnalyticsParams.ViewType.MAP,
                zoom = mapZoom,
                isFilterApplied = filters.currentFilters("GENERAL")?.let { FilterUtils.isActive(it) } == true
            )
            tracker.track(analyticsParams)
        }
    }

    private fun updateAdverts() {
        // Edits made outside the Data state stay in the list but are not posted. The next
        // successful load replaces the list.
        if (state.value !is ViewState.Data) return
        state.postValue(ViewState.Data(adverts))
    }

    /**
     * Sets isShowPhoneLoading on the matching advert, for example true before a phone request and
     * false after it.
     */
    fun showPhoneProgress(item: Advert2, isShow: Boolean) {
        val advert = adverts.firstOrNull { item.data.id == it.data.id } ?: return
        ListUtils.replace(adverts, advert, advert.copy(isShowPhoneLoading = isShow))
        updateAdverts()
    }

    fun onBookingClick(analyticsAdvert: AnalyticsAdvert) {
        val filter = filters.currentFilters("GENERAL")
        tracker.track(
            AnalyticsAdvertEvent(
                advert = analyticsAdvert,
                source = ListingSource(ListingSource.Type.RE_MAP, ListingSource.Place.LISTING),
                mapZoom = mapZoom,
                isFilterApplied = filter != null && FilterUtils.isActive(filter),
                filters = filter?.let { FilterParamsMapper.map(it) }
            )
        )
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Data(val adverts: List<Advert2>) : ViewState()
        /**
         * error is nullable, although showError always passes a non-null Throwable.
         */
        class Failed(val error: Throwable?) : ViewState()
    }
}
