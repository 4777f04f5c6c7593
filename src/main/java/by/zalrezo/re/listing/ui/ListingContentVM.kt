/*
 * Holds the listing screen's state in LiveData fields and keeps them in step with paged adverts
 * loaded through the interactor. loadFirstAdverts fixes the listing type, source and query and
 * restarts the display-view and favorites observers. It then either follows the general filter,
 * where every emitted filter rebinds the header state and reloads from page one, or loads the
 * query listing directly. Each load cancels the one before and runs through showLoading,
 * applyListing and handleLoadError, which share pagination and currentItems with paging,
 * favorites, openAdvert and logout handling. Each long-lived observer keeps its Job, so setting it
 * up again cancels the previous one instead of collecting twice.
 */
package by.zalrezo.re.listing.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.account.AccountInfo
import app.device.LocaleSource
import app.factories.ListingTracker
import app.listing.state.ListingData
import app.preferences2.PreferencesStore
import app.stories.BookingFilterContent
import app.stories.StoryItem
import app.util.QueryUtils
import auth4.LoginHandler
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.widget.FilterChipsWidget.FilterChipsInitializer
import by.zalrezo.re.listing.backend.entity.FashionTab
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository
import by.zalrezo.re.listing.data.repository.FilterRepository
import by.zalrezo.re.listing.data.repository.ListingInteractor
import by.zalrezo.re.listing.data.usecases.UpdateBookingFilterUseCase
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import clock.Clock2
import listing.ListingConfigProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import logging.ErrorLogger
import paging.PageRef
import paging.Pagination
import preferences.AppPreferencesCheck
import prefs.keys.DisplayViewKeys
import app.listing.ranking.RibbonProvider
import uuid.UuidCache

/**
 * State of the listing screen (ListingContentFragment): which adverts are listed for the general
 * filter or for a query, page by page, with the filter's title, booking header and favorites.
 */
class ListingContentVM internal constructor(
    private val interactor: ListingInteractor,
    /**
     * Localizes promo selection labels (UpdateGeneralListingMapCollector reads it as context).
     */
    internal val context: LocaleSource,
    private val favoritesListingRepository: FavoritesListingRepository,
    private val appPreferencesCheck: AppPreferencesCheck,
    private val preferences: AppPreferences,
    private val preferencesStore: PreferencesStore,
    private val listingTracker: ListingTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val filterRepository: FilterRepository,
    private val loginHandler: LoginHandler,
    private val clock: Clock2,
    private val updateManager: ZalrezoAppUpdateManager,
    private val basketRepository: BasketRepository,
    private val uuidCache: UuidCache,
    private val accountInfo: AccountInfo,
    authEvents: AuthEvents,
    private val searchParamsBuilder: SearchParamsBuilder,
    private val ribbonProvider: RibbonProvider,
    private val filters: Filters,
    internal val updateBookingFilterUseCase: UpdateBookingFilterUseCase,
    private val listingConfigProvider: ListingConfigProvider,
) : ViewModelWithAuthEvents(authEvents) {

    /**
     * Main content: Loading only while no items are shown, Data or Empty after each applied
     * listing, and Error when a load or the filter observer fails with nothing shown. Favorite
     * changes rewrite Data in place.
     */
    val listingState = MutableLiveData<ListingState>()
    /**
     * Unset until the stored preference is first read; loadAdverts falls back to MINI meanwhile.
     */
    val displayViewLiveData = MutableLiveData<DisplayView>()
    /**
     * Rewritten by bindFilter for every general filter emission.
     */
    val filterState = MutableLiveData<FilterState>(FilterState.DEFAULT)
    /**
     * Null whenever the current filter has booking disabled.
     */
    val bookingContent = MutableLiveData<BookingFilterContent?>(null)
    /**
     * Set only by openAdvert, with a fresh Resource for each call.
     */
    val openAdvertEvents = MutableLiveData<Resource<OpenAdvertData>>()
    /**
     * Receives a failed pull-to-refresh over shown items, a failed fashion tab change, and a
     * failed favorite toggle that is not a TransError.
     */
    val errorEvents = MutableLiveData<Resource<Throwable>>()
    /**
     * Carries the label of a TransError from toggling a favorite.
     */
    val toastEvents = MutableLiveData<Resource<String>>()
    /**
     * Set true only for a pull-to-refresh over shown items; cleared when that load ends either
     * way.
     */
    val isPullToRefreshing = MutableLiveData(false)
    /**
     * Footer loader for loads over shown items that are not pull-to-refresh.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Footer error for a failed non-refresh load over shown items; cleared when the next load
     * starts.
     */
    val loadError = MutableLiveData<Throwable?>(null)

    /**
     * True from a load's start until applyListing or handleLoadError runs for it.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * True while a page is being loaded; the fragment shows the map button meanwhile.
     */
    val loadingStateFlow: StateFlow<Boolean>
        get() = loadingState

    /**
     * Set only by loadFirstAdverts; loadAdverts takes the general path for GENERAL_LISTING and the
     * cursor path for both other types.
     */
    internal var listingType: ListingType = ListingType.GENERAL_LISTING
        private set

    /**
     * Defaults to OTHER; updateGeneralListing also stores a null source as OTHER.
     */
    private var source: ListingFeatureApi.Source = ListingFeatureApi.Source.OTHER
    /**
     * Parsed query for the cursor listing. Only a non-empty query replaces it, so a later call
     * without one keeps the earlier map.
     */
    private var searchParams: Map<String, String> = emptyMap()
    /**
     * Cursor of the last applied page. It is null before the first page arrives and after
     * resetAndLoad, which makes both hasMore and isLastPage false.
     */
    private var pagination: Pagination? = null
    /**
     * Items currently shown, kept equal to the list in listingState. It decides full-screen versus
     * inline loading and errors, is the base list passed for a next page, and is where openAdvert
     * and toggleFavorite find adverts.
     */
    private var currentItems: List<ListingItem> = emptyList()
    /**
     * Running page load; loadAdverts cancels it before starting another, and loadNextPage checks
     * isActive to skip while it runs.
     */
    private var advertsJob: Job? = null
    /**
     * General filter collector, cancelled by observeGeneralFilter before a new one starts.
     */
    private var filterJob: Job? = null
    private var favoritesJob: Job? = null
    private var displayViewJob: Job? = null
    /**
     * Stored by setFilterChipsWidget and returned by getFilterChipsWidget; null until set.
     */
    private var filterChipsWidget: FilterChipsInitializer? = null

    val getFilterChipsWidget: FilterChipsInitializer?
        get() = filterChipsWidget

    /**
     * Looked up in the repository on every read, so callers see its current filter and must handle
     * null.
     */
    private val generalFilter: Filter?
        get() = filterRepository.findFilter(GENERAL_FILTER)

    /**
     * The general filter's search query, shown in the search title.
     */
    val generalFilterId: String?
        get() = generalFilter?.query

    val searchByTitle: Boolean?
        get() = generalFilter?.isSearchByTitle

    val isGeneralListing: Boolean
        get() = listingType == ListingType.GENERAL_LISTING

    /**
     * Sets what the screen lists. The general listing follows the general filter; the other
     * types list the query they were opened with.
     */
    fun loadFirstAdverts(listingType: ListingType, source: ListingFeatureApi.Source, query: String?) {
        this.listingType = listingType
        this.source = source
        if (!query.isNullOrEmpty()) {
            searchParams = QueryUtils.parseQuery(query)
        }
        // Both observers restart on every call, before the early return, so they run even when
        // existing items are kept.
        setUpDisplayView()
        setUpFavoriteEvents()
        // Returning to a listing that already has items keeps them.
        if (currentItems.isNotEmpty()) return
        // The general listing loads page one once the stored filter emits, and a non-empty query
        // is then applied on top. Other types load page one at once from searchParams.
        if (isGeneralListing) {
            observeGeneralFilter()
            if (!query.isNullOrEmpty()) updateGeneralListing(query, source)
        } else {
            loadAdverts(page = null, pullToRefresh = false)
        }
    }

    private fun observeGeneralFilter() {
        filterJob?.cancel()
        // The filter, then each filter the search, the filters screen or a query applies to it.
        val applies = filterRepository.observeFilters().catch { FilterApplyErrorHandler()(this, it) }
            .filter { it.newFilter.name == GENERAL_FILTER }.map { it.newFilter }
        // Each stored filter and each applied general filter binds the header state, then reloads
        // from page one. observeFilters failures go to FilterApplyErrorHandler inside the applies
        // branch. Any error reaching the outer catch stops the collection and shows Error.
        filterJob = merge(filterRepository.getFilter(GENERAL_FILTER), applies)
            .onEach { filter ->
                bindFilter(filter)
                resetAndLoad()
            }
            .catch { error -> listingState.value = ListingState.Error(error) }
            .launchIn(scope)
    }

    private fun bindFilter(filter: Filter) {
        // The query title shows only for a non-empty query: "sofa" gives true, "" or null gives
        // false. The promo title is null without a promo selection.
        filterState.value = FilterState(
            isShowSearchByQueryTitle = !filter.query.isNullOrEmpty(),
            promoSelectionTitle = filter.getPromoSelection()?.label
        )
        // The non-map search header is read only when booking is enabled; otherwise null clears
        // any earlier header.
        bookingContent.value = if (filter.isBookingEnabled) {
            val header = filterRepository.getSearchHeader(isMap = false)
            BookingFilterContent(
                title = header.mainTitle,
                description = header.subtitle,
                chips = header.chips,
                showFiltersIndicator = header.isFilterApplied
            )
        } else null
    }

    private fun setUpDisplayView() {
        // Only a change of the stored choice updates the view.
        displayViewJob?.cancel()
        // Starts from the stored name, or MINI's name when unset. A name matching no DisplayView
        // constant makes valueOf throw, and runCatching turns that into MINI. A failure is logged
        // and ends the observation.
        displayViewJob = preferencesStore.observeValueOrDefault(DisplayViewKeys.advertsDisplayViewKey, DisplayView.MINI.name)
            .onEach { stored ->
                val displayView = runCatching { DisplayView.valueOf(stored) }.getOrDefault(DisplayView.MINI)
                if (displayViewLiveData.value != displayView) displayViewLiveData.value = displayView
            }
            .catch { ErrorLogger.logException(it) }
            .launchIn(scope)
    }

    private fun setUpFavoriteEvents() {
        favoritesJob?.cancel()
        // Every favorite change reported by the repository is applied to the shown items; a
        // failure is logged and stops the observer until loadFirstAdverts runs again.
        favoritesJob = favoritesListingRepository.observeFavorites()
            .onEach { updateFavoriteState(it.listId, it.isFavorite) }
            .catch { ErrorLogger.logException(it) }
            .launchIn(scope)
    }

    private fun updateFavoriteState(listId: Long, isFavorite: Boolean) {
        // Changes arriving during Loading, Empty or Error are dropped, not kept for later.
        val state = listingState.value as? ListingState.Data ?: return
        // Only advert items with the matching listId are replaced; every other item is kept as is.
        val items = state.listingItems.map { item ->
            if (item is ListingItem.AdvertItem && item.designData.listId == listId) item.withFavorite(isFavorite) else item
        }
        // Kept in step so the next page and later toggles start from the updated list.
        currentItems = items
        // isScrollTop false keeps the scroll position.
        listingState.value = state.copy(listingItems = items, isScrollTop = false)
    }

    /**
     * Loads a page: null starts from the first page and replaces the items.
     */
    private fun loadAdverts(page: PageRef?, pullToRefresh: Boolean) {
        advertsJob?.cancel()
        val isFirstPage = page == null
        // A first page resets the interactor and passes an empty base list. Later pages pass the
        // shown items, and applyListing then takes the returned list as the whole list.
        if (isFirstPage) interactor.resetListing()
        val items = if (isFirstPage) emptyList() else currentItems
        val flow = if (isGeneralListing) {
            // Without a general filter no load starts, though the earlier one was already
            // cancelled.
            val filter = generalFilter ?: return
            interactor.getGeneralListing(
                displayViewLiveData.value ?: DisplayView.MINI,
                filter,
                page,
                ListingSearchType.DEFAULT,
                items
            )
        } else {
            // Cursor listings also need the general filter alongside searchParams.
            val filter = generalFilter ?: return
            interactor.getCursorListing(searchParams, page, filter, items)
        }
        // onStart shows loading before the first value, onEach applies each emitted listing, and
        // catch routes a failure by whether items are shown.
        advertsJob = flow
            .onStart { showLoading(pullToRefresh) }
            .onEach { data -> applyListing(data) }
            .catch { error -> handleLoadError(error, pullToRefresh) }
            .launchIn(scope)
    }

    private fun showLoading(pullToRefresh: Boolean) {
        loadingState.value = true
        // refresh keeps currentItems, so a pull shows isPullToRefreshing. resetAndLoad clears them
        // first, so full-screen Loading appears instead.
        if (currentItems.isNotEmpty()) {
            if (pullToRefresh) isPullToRefreshing.value = true else isLoading.value = true
        } else {
            listingState.value = ListingState.Loading
        }
        // Clears the footer error from the previous attempt.
        loadError.value = null
    }

    private fun applyListing(data: ListingData) {
        // data.items replaces the shown list outright rather than being appended here.
        pagination = data.page
        currentItems = data.items
        loadingState.value = false
        isLoading.value = false
        isPullToRefreshing.value = false
        // No items gives Empty; otherwise only a first page asks the list to scroll to the top.
        listingState.value = if (data.items.isEmpty()) {
            ListingState.Empty
        } else {
            ListingState.Data(listingItems = data.items, isScrollTop = data.isFirstPage)
        }
    }

    /**
     * With items already shown the error goes to the footer and the list stays; otherwise the
     * whole screen shows it.
     */
    private fun handleLoadError(error: Throwable, pullToRefresh: Boolean) {
        loadingState.value = false
        isLoading.value = false
        isPullToRefreshing.value = false
        // A failed pull-to-refresh over shown items raises a one-shot error event; a failed scroll
        // load sets the footer error instead.
        if (currentItems.isNotEmpty()) {
            if (pullToRefresh) errorEvents.value = Resource(error) else loadError.value = error
        } else {
            listingState.value = ListingState.Error(error)
        }
    }

    /**
     * Clearing the items first makes the load show full-screen Loading and, on failure,
     * full-screen Error.
     */
    private fun resetAndLoad() {
        pagination = null
        currentItems = emptyList()
        loadAdverts(page = null, pullToRefresh = false)
    }

    fun reloadListing() = resetAndLoad()

    /**
     * Keeps the shown items and cursor until the new first page arrives, so a failed refresh
     * leaves the old list in place.
     */
    fun refresh() = loadAdverts(page = null, pullToRefresh = true)

    fun hasMore(): Boolean = pagination?.nextPage != null

    /**
     * Unlike !hasMore(), this is false before the first page. Null pagination gives false, and a
     * page without nextPage gives true.
     */
    fun isLastPage(): Boolean = pagination != null && pagination?.nextPage == null

    fun loadNextPage() {
        // A failed or running load is not repeated by scrolling.
        if (advertsJob?.isActive == true) return
        // Nothing loads before the first page or after the last one.
        val next = pagination?.nextPage ?: return
        loadAdverts(page = next, pullToRefresh = false)
    }

    /**
     * A booking query updates the booking filter; any other query is applied to the general
     * filter, titled with the promo selection label for the promo sources.
     */
    fun updateGeneralListing(query: String, source: ListingFeatureApi.Source?) {
        this.source = source ?: ListingFeatureApi.Source.OTHER
        // Takes only the first emission of the general filter and hands it, with the query and
        // stored source, to UpdateGeneralListingMapFlow. A failure is handled as a non-refresh
        // load error.
        UpdateGeneralListingMapFlow(filterRepository.getFilter(GENERAL_FILTER).take(1), this, query, this.source)
            .catch { error -> handleLoadError(error, pullToRefresh = false) }
            .launchIn(scope)
    }

    /**
     * A query carrying the booking calendar range belongs to the booking search.
     */
    fun isBookingQuery(query: String): Boolean = QueryUtils.parseQuery(query).containsKey(BOOKING_CALENDAR_PARAM)

    fun onSearchByTitleClick(isSelected: Boolean) {
        // Does nothing without a general filter, as do the parameter, tab and multi-region actions
        // below.
        generalFilter?.applySearchByTitle(isSelected)
    }

    fun resetSuperhost() {
        // Passing null clears the parameter.
        generalFilter?.updateParameter(SUPERHOST_PARAM, null)
    }

    fun removeFilterParameter(parameterId: String) {
        // Clears any parameter by id, the same way resetSuperhost clears its own.
        generalFilter?.updateParameter(parameterId, null)
    }

    fun selectSplitTab(type: ListingItem.SplitTabs.Type) {
        generalFilter?.selectSplitTab(type)
    }

    fun openMultiregionAdverts() {
        generalFilter?.openMultiregionAdverts()
    }

    /**
     * Recommendations are listed unless the general filter is titled "all adverts".
     */
    fun selectRecommendationTab(tab: ListingItem.RecommendationTabs.Type) {
        val filter = generalFilter ?: return
        // ALL_ADVERTS sets ALL_ADVERTS_TITLE as the active tab, and every other tab clears it with
        // null.
        filter.setActiveTab(if (tab == ListingItem.RecommendationTabs.Type.ALL_ADVERTS) ALL_ADVERTS_TITLE else null)
        // Unlike the filter actions above, this one reloads from page one itself.
        resetAndLoad()
    }

    /**
     * A fashion tab stands for a parent category (its "prn" query value): the general filter
     * switches to it.
     */
    fun selectFashionTab(tab: FashionTab) {
        // A tab without a numeric parent id is ignored: "prn" = "12" gives 12, but "abc" or a
        // missing key returns here. A missing or non-numeric "cat" passes null.
        val parentId = tab.query[PARENT_CATEGORY_KEY]?.toLongOrNull() ?: return
        // Failures surface as one-shot error events.
        filterRepository.changeCategory(GENERAL_FILTER, parentId, tab.query[CATEGORY_KEY]?.toLongOrNull())
            .catch { error -> errorEvents.value = Resource(error) }
            .launchIn(scope)
    }

    fun setFilterChipsWidget(widget: FilterChipsInitializer?) {
        filterChipsWidget = widget
    }

    fun openAdvert(advertId: Long) {
        // Positions count advert items only: [stories, advert 7, advert 9] opened with 9 gives 1.
        val adverts = currentItems.filterIsInstance<ListingItem.AdvertItem>()
        val position = adverts.indexOfFirst { it.analyticData.id == advertId }
        // An id not shown gives position -1 and no searchUid. The position is reported only
        // together with a searchUid, otherwise null.
        val searchUid = adverts.getOrNull(position)?.analyticData?.searchUid
        // The event fires even for an advert not shown, carrying just its id.
        openAdvertEvents.value = Resource(
            OpenAdvertData(
                advertId = advertId,
                searchUid = searchUid,
                listingPosition = position.takeIf { it >= 0 && searchUid != null }
            )
        )
    }

    fun trackStoryClick(storyItem: StoryItem, position: Int) {
        listingTracker.trackStoryClick(storyItem, position)
    }

    fun trackStoryView(storyItem: StoryItem, position: Int) {
        listingTracker.trackStoryView(position, storyItem.id, storyItem.storiesId)
    }

    fun trackAnalytics(analyticsAdvert: AnalyticsAdvert) {
        // Rank is preferred, falling back to listingAdPosition: rank null and position 4 passes 4
        // and 4.
        listingTracker.trackAdvertView(analyticsAdvert.rank ?: analyticsAdvert.listingAdPosition, analyticsAdvert.listingAdPosition, null)
    }

    /**
     * Favorites need an account: a guest logs in first and the toggle runs after.
     */
    fun toggleFavorite(advertId: Long) {
        // An advert no longer shown is ignored.
        val advert = currentItems.filterIsInstance<ListingItem.AdvertItem>()
            .firstOrNull { it.analyticData.id == advertId } ?: return
        if (!loginHandler.isLoggedIn()) {
            // After login the callback calls toggleFavorite again, which re-checks both the advert
            // and the login.
            loginHandler.login({ toggleFavorite(advertId) })
            return
        }
        // The updated advert's state is applied to the shown list; an update without a listId is
        // skipped.
        favoritesListingRepository.toggleFavorite(advert)
            .onEach { updated -> updateFavoriteState(updated.designData.listId ?: return@onEach, updated.designData.isFavorite) }
            .catch { error ->
                if (error is FavoritesListingRepository.TransError) {
                    toastEvents.value = Resource(error.label)
                } else {
                    errorEvents.value = Resource(error)
                }
            }
            .launchIn(scope)
    }

    /**
     * Only LOGOUT changes anything; other auth events are ignored.
     */
    override fun onAuthEvent(state: AuthEvents.Event) {
        // After a logout no advert is a favorite any more.
        if (state == AuthEvents.Event.LOGOUT) {
            // Nothing changes unless items are shown; non-advert items stay as they are, and the
            // scroll position is kept.
            val data = listingState.value as? ListingState.Data ?: return
            val items = data.listingItems.map { (it as? ListingItem.AdvertItem)?.withFavorite(false) ?: it }
            currentItems = items
            listingState.value = data.copy(listingItems = items, isScrollTop = false)
        }
    }

    /**
     * listingPosition is null whenever searchUid is, including for an advert not shown.
     */
    data class OpenAdvertData(
        val advertId: Long,
        val searchUid: String?,
        val listingPosition: Int?
    )

    /**
     * Error's throwable may be null.
     */
    sealed class ListingState {
        data class Data(val listingItems: List<ListingItem>, val isScrollTop: Boolean = false) : ListingState()
        object Loading : ListingState()
        object Empty : ListingState()
        data class Error(val error: Throwable?) : ListingState()
    }

    data class FilterState(
        val isShowSearchByQueryTitle: Boolean,
        val promoSelectionTitle: String? = null
    ) {
        companion object {
            /**
             * No query title and no promo title.
             */
            val DEFAULT = FilterState(isShowSearchByQueryTitle = false)
        }
    }

    /**
     * Only GENERAL_LISTING follows the general filter; the other two load alike from searchParams.
     */
    enum class ListingType {
        GENERAL_LISTING,
        LISTING_BY_QUERY,
        CUSTOM_LISTING_QUERY
    }

    class ListingItemPredicate : (Any?) -> Boolean {
        override fun invoke(item: Any?): Boolean {
            // True only for stories items; instance is one shared predicate.
            return item is ListingItem.StoriesItem
        }

        companion object {
            internal val instance = ListingItemPredicate()
        }
    }

    class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs only the message, which reads error=null when there is none, and not the stack
            // trace.
            ErrorLogger.logMessage("error=${exception.message}")
        }
    }

    private companion object {
        /**
         * Name under which the general filter is looked up, observed and changed in the
         * repository.
         */
        const val GENERAL_FILTER = "GENERAL"
        const val SUPERHOST_PARAM = "re_superhost"
        /**
         * isBookingQuery checks for this key in the parsed query.
         */
        const val BOOKING_CALENDAR_PARAM = "bkcl"
        const val ALL_ADVERTS_TITLE = "ALL_ADVERTS"
        /**
         * selectFashionTab reads the parent id under this key and the category id under
         * CATEGORY_KEY.
         */
        const val PARENT_CATEGORY_KEY = "prn"
        const val CATEGORY_KEY = "cat"
    }
}
