/*
 * Drives a market listing screen: it watches the filter repository and a preferences store, loads
 * cursor-paged adverts from the listing repository, and publishes list state, loading flags,
 * errors and one-shot events through LiveData for the view. A screen first calls loadFirstAdverts
 * to set the listing type, source and query, which starts the initial filter observation when the
 * list is empty. Each later applied filter group resets the list and reloads from the first page,
 * while the paginator callbacks fetch further pages from the stored cursor. Favourite changes,
 * logout and display-view preference changes patch the current Data state. Listing views are sent
 * to analytics on the IO dispatcher, tagged with a session id that is renewed after every applied
 * filter.
 */
package by.zalrezo.market.listing.ui

import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent
import by.zalrezo.analytics.tracker.common.rudder.events.ListingViewEvent.Origin
import by.zalrezo.core.android.arch.Resource as LiveEvent
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.market.listing.data.repository.FavoritesListingRepository
import by.zalrezo.market.listing.data.repository.FilterRepository2
import by.zalrezo.market.listing.data.repository.ListingRepository
import by.zalrezo.market.listing.exceptions.UpdateGeneralListingException
import by.zalrezo.mediator.api.ListingFeatureApi.Source
import by.zalrezo.mediator.widget.FilterChipsWidget.FilterChipsInitializer
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import clock.Clock2
import app.util.QueryUtils
import by.zalrezo.core.android.utils.Paginator
import preferences.AppPreferencesCheck
import app.navigation.FilterConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listingevents.ListingOpenedEvent
import app.adverts.listitem.AdvertListItem
import app.adverts.listitem.AdvertListItem.AdvertItem
import app.device.LocaleSource
import app.preferences2.PreferencesStore
import analytics.events2.PromotionAdClickEvent
import prefs.keys.DisplayViewKeys
import analytics.tracking.ListingTracker
import analytics.AnalyticsTracker
import java.util.UUID

/**
 * Also serves as the paginator's callback: isLastPage, shouldLoadNextPage and onNextPage all read
 * the pagination cursor and the advertsJob that loadAdverts maintains.
 */
internal class MarketListingVM(
    private val listingRepository: ListingRepository,
    private val appLocale: LocaleSource,
    private val favoritesListingRepository: FavoritesListingRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val prefs: AppPreferences,
    @DisplayViewKeys private val appPreferencesStorage: PreferencesStore,
    private val listingTracker: ListingTracker,
    private val dispatchers: DispatcherProvider,
    private val filterRepository: FilterRepository2,
    private val auth: LoginHandler,
    private val zalrezoSystemClock: Clock2,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
    private val tracker: AnalyticsTracker,
    authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents), Paginator.Callback {

    /**
     * One-shot event carrying the advert id plus its search uid and listing position, built by
     * openAdvert.
     */
    val openAdvertEvents = MutableLiveData<LiveEvent<OpenAdvertData>>()
    private val updateReminderEvents = MutableLiveData<LiveEvent<Unit>>()

    private var filterChipsWidget: FilterChipsInitializer? = null

    val getFilterChipsWidget: FilterChipsInitializer?
        get() = filterChipsWidget

    val listingState: MutableLiveData<ListingState> = MutableLiveData<ListingState>()
    /**
     * Holds the single advert request in flight; every loadAdverts call cancels it before starting
     * a new one, and shouldLoadNextPage treats a null job as completed.
     */
    private var advertsJob: Job? = null
    private var filterChipsJob: Job? = null
    /**
     * Null until a page response arrives and again after resetAdverts; hasAdverts and isLastPage
     * derive only from it.
     */
    private var pagination: CursorPagination? = null
    /**
     * Set only when loadFirstAdverts gets a non-empty query, so an empty query leaves the previous
     * value in place.
     */
    private var query: String? = null
    /**
     * Origin attached to each tracked listing view; applyFilterSource recomputes it on every
     * applied filter.
     */
    private var listingViewSource: Origin? = null
    /**
     * Written by updateGeneralListing and moved into source by applyAdvertsFromOrigin on the next
     * filter-apply emission, then cleared.
     */
    private var pendingSource: Source? = null
    private var lastViewEvent: ListingViewEvent? = null
    private var favoritesJob: Job? = null


    private val listingMode = MutableLiveData<ListingMode>()

    private var listingType: ListingType? = null
    private var source: Source? = null
    /**
     * Elapsed-realtime stamp taken when a request starts; the logged load time is the clock
     * reading at response minus this value.
     */
    private var loadStartTime: Long = 0
    /**
     * Parsed from the opening query and used only for listings that are not GENERAL_LISTING.
     */
    private var searchParams: Map<String, String> = emptyMap()
    /**
     * Assigned in init, then replaced after each applied filter, so views logged after a filter
     * change carry a new id.
     */
    private var sessionId: String

    val getListingMode: MutableLiveData<ListingMode>
        get() = listingMode

    private val displayView = MutableLiveData<DisplayView>()

    val getDisplayView: MutableLiveData<DisplayView>
        get() = displayView

    /**
     * Starts at DEFAULT so setEmptyFilter always has a non-null value to copy.
     */
    private val filterState = MutableLiveData<FilterState>(FilterState.DEFAULT)
    val getFilterState: MutableLiveData<FilterState>
        get() = filterState

    private val favoriteToggleEvents = MutableLiveData<LiveEvent<AdvertItem>>()
    val getFavoriteToggleEvents: MutableLiveData<LiveEvent<AdvertItem>>
        get() = favoriteToggleEvents

    val isGeneralListing: Boolean
        get() = listingType === ListingType.GENERAL_LISTING

    val isLoggedIn: Boolean
        get() = auth.isLoggedIn()

    private val pullToRefreshError = MutableLiveData<Throwable?>(null)
    private val isPullToRefreshing = MutableLiveData<Boolean>(false)
    private val loadError = MutableLiveData<Throwable?>(null)
    private val errorEvents = MutableLiveData<LiveEvent<Throwable>>()
    private val toastEvents = MutableLiveData<LiveEvent<String>>()
    private val isLoading = MutableLiveData<Boolean>(false)
    private val advertPositionEvents = MutableLiveData<LiveEvent<Int>>()
    /**
     * logListingView returns without tracking while this is false, and it starts false.
     */
    private val loggingFlag = MutableLiveData<Boolean>(false)
    private var currentItems: List<AdvertListItem> = emptyList()

    /**
     * The session id is assigned before the two flows are launched.
     */
    init {
        sessionId = UUID.randomUUID().toString()
        setUpDisplayViewChanges()
        setUpOnApplyFilterChanges()
    }

    /**
     * Cancels any earlier observation first, so repeated calls through updateListingMode keep a
     * single collector; an error ends the collection silently.
     */
    private fun setUpFavoriteEvents() {
        favoritesJob?.cancel()
        favoritesJob = favoritesListingRepository.observeFavorites()
            .onEach { updateFavoriteState(it.listId, it.isFavorite) }
            .catch { }
            .launchIn(scope)
    }

    /**
     * Each emission is a filter group being applied; the steps below run in order for every one.
     */
    private fun setUpOnApplyFilterChanges(): Job {
        return filterRepository.observeMarketFilterGroups()
            .onEach { result: Filter.FilterApply ->
                applyAdvertsFromOrigin()
                val newFilter = result.newFilter
                applyFilterSource(newFilter)
                changeDisplayView()
                // Marks the filter as empty when the new filter has no active parameters.
                setEmptyFilter(!result.newFilter.hasActiveParameters())
                // Clears items and pagination, then requests the first page with no cursor.
                resetAndLoad()
                loadFilterChips()
                // Renewed last; listing views are logged later, from the response, so they read
                // the new id.
                regenerateSessionId()
            }
            .catch { }
            .launchIn(scope)
    }

    private fun applyFilterSource(newFilter: Filter) {
        // The new-goods origin survives while the filter still selects new items from companies
        if (newFilter.getParameterText("condition") == "2"
            && newFilter.getParameterText("company_ad") == "1"
            && listingViewSource == Origin.NewGoods
        ) {
            return
        }
        // Otherwise the origin is reset. It is ZalrezoMarket only when the source is the popular
        // Zalrezo Market categories.
        listingViewSource = if (source == Source.POPULAR_CATEGORIES_ZALREZO_MARKET) Origin.ZalrezoMarket else null
    }

    /**
     * The popup check runs in a coroutine; the event is posted only when the update manager allows
     * the popup.
     */
    fun setUpUpdateReminder() {
        scope.launch {
            val shouldShow: Boolean = zalrezoAppUpdateManager.isCanShowPopup()

            if (shouldShow) {
                getUpdateReminderEvents.postValue(LiveEvent(Unit))
            }
        }
    }

    fun setFilterChipsWidget(widget: FilterChipsInitializer?) {
        filterChipsWidget = widget
    }

    /**
     * Searches only a Data state and only AdvertItem entries; any other state or an unmatched id
     * gives null.
     */
    fun findAdvert(advertId: Long): AdvertItem? {
        val s = listingState.value
        return if (s is ListingState.Data) s.listingItems.firstOrNull { it is AdvertItem && it.analyticData.id == advertId } as? AdvertItem else null
    }

    /**
     * Updates only booking adverts; the match uses the advert id under the second API variant and
     * the list id otherwise.
     */
    private fun updateFavoriteState(listId: Long, isFavorite: Boolean) {
        val bookingItems = getAdverts()
            ?.filter {
                it.analyticData.isBooking && if (favoritesApiVersionHelper.isVariantTwo) {
                    it.analyticData.id == listId
                } else {
                    it.analyticData.listId == listId
                }
            }
            ?: emptyList()
        // Each replacement mutates the list without publishing, so many matches cost one state
        // update below.
        bookingItems.forEach { item ->
            replaceAdvertInList(
                item.withFavorite(isFavorite),
                item,
                false
            )
        }
        // Publishes once with isScrollTop false so the list keeps its scroll position; no match
        // means no update.
        if (bookingItems.isNotEmpty()) {
            val currentState = listingState.value
            if (currentState is ListingState.Data) {
                listingState.value = currentState.copy(isScrollTop = false)
            }
        }
    }

    /**
     * Starts a trace that is finished on the first emission or on an error; every emission of all
     * filters reloads adverts and chips, and an error turns the whole screen into Error.
     */
    private fun initListing() {
        listingTracker.startListingTrace()
        filterRepository.observeAllFilters()
            .onStart { showLoading(false) }
            .map { filter -> filter.also { setEmptyFilter(!it.hasActiveParameters()) } }
            .onEach {
                listingTracker.finishListingTrace()
                changeDisplayView()
                loadAdverts()
                loadFilterChips()
            }
            .catch { error: Throwable ->
                listingTracker.finishListingTrace()
                listingState.value = ListingState.Error(error)
            }
            .launchIn(scope)
    }

    /**
     * Stores the listing type and source, resolves the display view in a coroutine, and then runs
     * updateListingMode.
     */
    fun loadFirstAdverts(
        listingType: ListingType,
        source: Source,
        query: String?
    ) {
        // A non-empty query is parsed into searchParams for the query-based listing.
        if (!query.isNullOrEmpty()) {
            this.query = query
            searchParams = QueryUtils.parseQuery(query)
        }
        this.listingType = listingType
        this.source = source
        scope.launch {
            displayView.value = getDisplayView()
        }
        updateListingMode()
    }

    /**
     * CUSTOM_LISTING_QUERY gives CustomQueryMode and anything else, including a null type,
     * GeneralMode; appendAdverts calls this again after every page.
     */
    fun setUpListing() {
        listingMode.postValue(
            if (listingType === ListingType.CUSTOM_LISTING_QUERY) ListingMode.CustomQueryMode
            else ListingMode.GeneralMode
        )
    }

    /**
     * distinctUntilChanged ignores repeated identical values, so only a real change of the stored
     * key re-resolves the view.
     */
    fun setUpDisplayViewChanges() {
        appPreferencesStorage.observeValue(DisplayViewKeys.advertsDisplayViewKey)
            .distinctUntilChanged()
            .onEach { changeDisplayView() }
            .catch { }
            .launchIn(scope)
    }

    /**
     * Sets the LiveData only on change, so observers are not told about the same view twice.
     */
    private suspend fun changeDisplayView() {
        val view = getDisplayView()
        if (displayView.value != view) {
            displayView.value = view
        }
    }

    /**
     * Resolution order for general listings: a category in the toggle's vertical list gives
     * VERTICAL, then a non-empty saved value, then big, then mini; for example, a category in the
     * big list with nothing saved gives BIG. Other listing types use only the saved value,
     * defaulting to MINI.
     */
    private suspend fun getDisplayView(): DisplayView {
        // Categories come from the ZALREZO_MARKET filter when one exists, otherwise from the last
        // category ids stored in preferences.
        val categoryId = if (filterRepository.getFilter("ZALREZO_MARKET") != null) {
            filterRepository.getFilter("ZALREZO_MARKET")?.categoryId
        } else {
            prefs.categoryId
        }
        val parentCategoryId = if (filterRepository.getFilter("ZALREZO_MARKET") != null) {
            filterRepository.getFilter("ZALREZO_MARKET")?.getParentCategoryId()
        } else {
            prefs.parentId
        }
        val defaultListingType = FeatureToggles.DEFAULT_LISTING_TYPE.value
        // Either the category or its parent category matching a toggle list counts; a null toggle
        // value gives false for all three.
        val isVertical = defaultListingType?.vertical?.contains(categoryId) == true ||
            defaultListingType?.vertical?.contains(parentCategoryId) == true
        val isBig = defaultListingType?.big?.contains(categoryId) == true ||
            defaultListingType?.big?.contains(parentCategoryId) == true
        val isMini = defaultListingType?.mini?.contains(categoryId) == true ||
            defaultListingType?.mini?.contains(parentCategoryId) == true
        val savedDisplayView = appPreferencesStorage.getValueAsync(DisplayViewKeys.advertsDisplayViewKey, "").ifEmpty { null }

        // A vertical default for the category wins over the saved choice
        if (listingType == ListingType.GENERAL_LISTING && isVertical) {
            return DisplayView.VERTICAL
        }
        if (!savedDisplayView.isNullOrEmpty()) {
            // The saved string must be a DisplayView constant name, since valueOf throws
            // otherwise.
            return DisplayView.valueOf(savedDisplayView)
        }
        // The saved value is always null here, because a non-empty one has already returned.
        if (listingType == ListingType.GENERAL_LISTING && savedDisplayView == null && isBig) {
            return DisplayView.BIG
        }
        if (listingType == ListingType.GENERAL_LISTING && savedDisplayView == null && isMini) {
            return DisplayView.MINI
        }
        return DisplayView.MINI
    }

    /**
     * A null cursor or a pull-to-refresh counts as the first page: the repository items are
     * cleared and the response replaces the list with reset set.
     */
    private fun loadAdverts(
        cursorPage: CursorPage? = null,
        pullToRefresh: Boolean = false
    ) {
        loadStartTime = zalrezoSystemClock.elapsedRealtime()
        advertsJob?.cancel()
        val isFirstPage = pullToRefresh || cursorPage == null
        if (isFirstPage) listingRepository.clearItems()
        // General listings load by the current filter; other types load by the parsed
        // searchParams.
        advertsJob = (if (listingType === ListingType.GENERAL_LISTING) listingRepository.getListingByFilter(
            cursorPage
        )
        else listingRepository.getListingByQuery(
            searchParams,
            cursorPage
        ))
            .onStart { showLoading(pullToRefresh) }
            .onEach { advertsListing: ListingRepository.Listing ->
                appendAdverts(advertsListing = advertsListing, reset = isFirstPage)
            }
            .catch { error: Throwable ->
                handleLoadError(
                    error,
                    pullToRefresh
                )
            }.launchIn(scope)
    }

    /**
     * Before any page has arrived the whole screen shows Loading; afterwards only the inline or
     * pull-to-refresh flag is set. Any earlier load error is cleared either way.
     */
    private fun showLoading(pullToRefresh: Boolean) {
        if (hasAdverts()) {
            if (pullToRefresh) isPullToRefreshing.value = pullToRefresh
            else isLoading.value = true
        } else {
            listingState.value = ListingState.Loading
        }
        loadError.value = null
    }

    /**
     * A pending source wins and is consumed once; without one the source is cleared, so an applied
     * filter forgets the screen's opening source.
     */
    private fun applyAdvertsFromOrigin() {
        val pendingSource = pendingSource
        if (pendingSource != null) {
            source = pendingSource
            this.pendingSource = null
            return
        }
        source = null
    }

    /**
     * Storing the page first makes hasAdverts true and gives the paginator the next cursor.
     */
    private fun appendAdverts(advertsListing: ListingRepository.Listing, reset: Boolean) {
        pagination = advertsListing.page
        isLoading.value = false
        isPullToRefreshing.value = false
        // An empty response shows Empty but is still logged, with no adverts.
        if (advertsListing.items.isEmpty()) {
            listingState.value = ListingState.Empty
            scope.launch {
                logListingView(
                    advertsListing.total,
                    emptyList(),
                    advertsListing.isFirstPage(),
                    zalrezoSystemClock.elapsedRealtime() - loadStartTime,
                    advertsListing
                )
            }
        } else {
            currentItems = advertsListing.items.toList()
            // A page with no previous cursor is the start of the list, so it ends the filters
            // trace.
            if (advertsListing.page?.prevPage == null) {
                listingTracker.finishFiltersTrace(true)
            }
            val list = mutableListOf<AdvertListItem>()
            // Numbers only AdvertItem entries from 0 within this response; for adverts, a banner
            // and an advert, the adverts get positions 0 and 1 and the banner is copied as is.
            var counter = -1
            advertsListing.items.forEach {
                if (it is AdvertItem) {
                    counter += 1
                    list.add(
                        it.copy(
                            analyticData = it.analyticData.copy(listingAdPosition = counter)
                        )
                    )
                } else {
                    list.add(it)
                }
            }
            // Scrolls to top only for the first page of the response; isFirstPage mirrors the
            // reset flag from loadAdverts.
            listingState.value = ListingState.Data(
                listingItems = list,
                isScrollTop = advertsListing.isFirstPage(),
                isFirstPage = reset,
            )
            scope.launch {
                logListingView(
                    advertsListing.total,
                    advertsListing.loadedAdverts,
                    advertsListing.isFirstPage(),
                    zalrezoSystemClock.elapsedRealtime() - loadStartTime,
                    advertsListing
                )
            }
        }
        setUpListing()
    }

    /**
     * Re-runs the favourite and update-reminder setup on every call, but starts the filter
     * observation only while the list is empty.
     */
    private fun updateListingMode() {
        setUpListing()
        setUpFavoriteEvents()
        setUpUpdateReminder()
        // Any non-Data state counts as empty too, so Loading, Error or Empty also restart the
        // listing.
        if (isListingEmpty()) {
            initListing()
        }
    }

    private fun setEmptyFilter(isEmpty: Boolean) {
        filterState.postValue(filterState.value?.copy(isEmptyFilter = isEmpty))
    }

    /**
     * With a page already shown the error goes to the inline or pull-to-refresh channel; otherwise
     * the whole screen shows AdvertsError. Both loading flags are cleared either way.
     */
    private fun handleLoadError(error: Throwable?, pullToRefreshError: Boolean = false) {
        if (hasAdverts()) {
            if (pullToRefreshError) this.pullToRefreshError.value = error
            else loadError.value = error
        } else {
            listingState.value = ListingState.AdvertsError(error)
        }
        isLoading.value = false
        isPullToRefreshing.value = false
    }

    /**
     * Non-advert list items are left out, so indexes here differ from list indexes when banners
     * are present.
     */
    fun getAdverts(): List<AdvertItem>? {
        val s = listingState.value
        return if (s is ListingState.Data) s.listingItems.filterIsInstance<AdvertItem>()
        else null
    }

    /**
     * Replaces the element in place by casting the list to a mutable one; with isUpdateState false
     * nothing is published and the caller must publish.
     */
    fun replaceAdvertInList(advert: AdvertItem, whatReplace: AdvertItem, isUpdateState: Boolean) {
        val s = listingState.value
        if (s is ListingState.Data) {
            (s.listingItems as MutableList<AdvertListItem>).replaceElement(whatReplace, advert)
            if (isUpdateState) {
                listingState.postValue(
                    s.copy(
                        listingItems = s.listingItems,
                        isScrollTop = false
                    )
                )
            }
        }
    }

    /**
     * Only booking adverts present in the current list can be toggled.
     */
    fun toggleFavorite(advertId: Long) {
        val advert = findAdvert(advertId) ?: return
        if (!advert.analyticData.isBooking) return
        if (!auth.isLoggedIn()) {
            // A logged-out user is asked to log in, and the toggle is retried from the success
            // callback.
            auth.login({ toggleFavorite(advertId) }, {})
            return
        }
        favoritesListingRepository.toggleFavorite(advert)
            .onEach { favoriteToggleEvents.value = LiveEvent(it) }
            .catch { error: Throwable ->
                if (error is FavoritesListingRepository.TransError) {
                    // Translation errors become a toast with their label, or an empty string
                    // without one; any other error goes to errorEvents.
                    toastEvents.value = LiveEvent(error.label ?: "")
                } else {
                    errorEvents.value = LiveEvent(error)
                }
            }.launchIn(scope)
    }

    /**
     * Clears the list, keeps the source as pending, and applies the query to the filter; the
     * resulting filter-apply emission is what loads adverts.
     */
    fun updateGeneralListing(query: String, source: Source?) {
        pendingSource = source
        resetAdverts()
        val promoSelectionTitle =
            if (source == Source.POPULAR_CATEGORIES_PROMO_SELECTION || source == Source.PROMO_SELECTION_BANNER) {
                FeatureToggles.ADVERTS_PROMO_SELECTION.value?.label?.localizeString(appLocale)
            } else {
                null
            }
        filterRepository.observeAllFilters()
            .onStart { listingState.value = ListingState.Loading }
            .map { filter -> filter.applyQuery(query, promoSelectionLabel = promoSelectionTitle) }
            .catch { handleLoadError(UpdateGeneralListingException(query)) }
            .launchIn(scope)
    }

    val getUpdateReminderEvents: MutableLiveData<LiveEvent<Unit>>
        get() = updateReminderEvents

    fun getSearchQuery(): String? = filterRepository.getFilter("ZALREZO_MARKET")?.query

    /** The query the listing was opened on (InitListingFilterCollector adds it to the filter). */
    fun searchText(): String? = query

    fun listingType(): ListingType? = listingType

    fun getToastEvents(): MutableLiveData<LiveEvent<String>> = toastEvents

    fun getLoadError(): MutableLiveData<Throwable?> = loadError

    fun getLoadingState(): MutableLiveData<Boolean> = isLoading

    fun getPullToRefreshError(): MutableLiveData<Throwable?> = pullToRefreshError

    fun getPullToRefreshing(): MutableLiveData<Boolean> = isPullToRefreshing

    fun getErrorEvents(): MutableLiveData<LiveEvent<Throwable>> = errorEvents

    val getAdvertPositionEvents: MutableLiveData<LiveEvent<Int>>
        get() = advertPositionEvents

    val getLoggingFlag: MutableLiveData<Boolean>
        get() = loggingFlag

    /**
     * Used as "a page is already shown" by showLoading, handleLoadError and shouldLoadNextPage.
     */
    private fun hasAdverts(): Boolean = pagination != null

    fun isListingEmpty(): Boolean {
        val s = listingState.value
        return if (s is ListingState.Data) s.listingItems.isEmpty() else true
    }

    val filterValue: Boolean?
        get() {
            val filter = filterRepository.getFilter("ZALREZO_MARKET")
            return filter?.isSearchByTitle
        }

    data class OpenAdvertData(
        val advertId: Long,
        val searchUid: String?,
        val listingPosition: Int?
    )

    sealed class ListingState {
        data class Data(
            val listingItems: List<AdvertListItem>,
            val isScrollTop: Boolean = false,
            val isFirstPage: Boolean = false
        ) : ListingState()

        object Loading : ListingState()
        data class AdvertsError(val error: Throwable?) : ListingState()
        object Empty : ListingState()
        data class Error(val error: Throwable?) : ListingState()
    }

    fun openAdvert(advertId: Long) {
        // The index counts only AdvertItem entries; an unknown id gives -1.
        val advertPosition = getAdverts()?.indexOfFirst { it.analyticData.id == advertId }

        // Falls back to the filter's query label when the advert has no search uid.
        val searchUid = getAdverts()?.getOrNull(advertPosition ?: -1)
            ?.analyticData?.searchUid
            ?: filterRepository.getFilter("ZALREZO_MARKET")?.queryLabel

        openAdvertEvents.value = LiveEvent(
            if (advertPosition == null || advertPosition == -1 || searchUid.isNullOrEmpty()) {
                OpenAdvertData(
                    advertId = advertId,
                    searchUid = null,
                    listingPosition = null
                )
            } else {
                OpenAdvertData(
                    advertId = advertId,
                    searchUid = searchUid,
                    listingPosition = advertPosition
                )
            }
        )
    }

    fun trackPromotion(advertId: Long) {
        tracker.track(
            PromotionAdClickEvent(
                RudderPage.Name.LISTING.label,
                VasSourceScreen.LISTING.sourceName,
                advertId,
                "promotion"
            )
        )
    }

    /**
     * Runs on the IO dispatcher. Any failure is swallowed by runCatching, and nothing is tracked
     * without a ZALREZO_MARKET filter.
     */
    private suspend fun logListingView(
        count: Long,
        adverts: List<AdvertItem>,
        firstPage: Boolean,
        loadTimeInMs: Long,
        advertsListing: ListingRepository.Listing
    ) {
        // Listing views are tracked only once logging has been enabled
        if (loggingFlag.value == false) {
            return
        }
        withContext(dispatchers.io) {
            runCatching {
                val filter = filterRepository.getFilter("ZALREZO_MARKET") ?: return@withContext
                // The first matching rule wins: last or saved search source, then custom query
                // listing, then the default filter as homepage, otherwise search.
                val page = when {
                    source == Source.LAST_SEARCH -> ListingViewEvent.PageType.LAST_SEARCH
                    source == Source.SAVED_SEARCH -> ListingViewEvent.PageType.SAVED_SEARCH
                    listingType === ListingType.CUSTOM_LISTING_QUERY -> ListingViewEvent.PageType.LISTING
                    filter.isDefaultFilter -> ListingViewEvent.PageType.HOMEPAGE
                    else -> ListingViewEvent.PageType.SEARCH
                }
                val size = advertsListing.loadedAdverts.size
                // With page 3 and 20 loaded adverts, maxRank is 60 and the offset is 60 minus 20
                // minus 1, which is 39; the first page always has offset 0.
                val currentPage = advertsListing.page?.currentPage?.num?.toInt() ?: 1
                val itemsCountInPageTillNow = currentPage.times(size)
                val alreadyFetchedCount: Int =
                    if (advertsListing.isFirstPage()) 0 else itemsCountInPageTillNow - size - 1
                // Only BIG is reported as a grid; VERTICAL and MINI are reported as a list.
                val display = if (displayView.value === DisplayView.BIG) ListingViewEvent.Display.GRID
                else ListingViewEvent.Display.LIST
                val listItems = adverts.map { it.analyticData }
                tracker.track(
                    ListingViewEvent.create(
                        "Listing viewed",
                        "listingId",
                        filter,
                        listItems,
                        count,
                        firstPage,
                        page,
                        null,
                        display,
                        listingViewSource,
                        loadTimeInMs,
                        sessionId,
                        maxRank = itemsCountInPageTillNow,
                        offset = alreadyFetchedCount,
                        isZalrezoMarket = true
                    )
                )
            }
        }
    }

    data class FilterState(
        val isShowFilter: Boolean,
        val isEmptyFilter: Boolean,
        val isShowSearchByQueryTitle: Boolean,
        val promoSelectionTitle: String? = null
    ) {
        companion object {
            val DEFAULT = FilterState(
                isShowFilter = false,
                isEmptyFilter = false,
                isShowSearchByQueryTitle = false
            )
        }
    }

    sealed class ListingMode {
        object GeneralMode : ListingMode()
        object CustomQueryMode : ListingMode()
        class Other(val value: Int) : ListingMode()
    }

    /**
     * Only logout is handled; other auth events are ignored.
     */
    override fun onAuthEvent(state: AuthEvents.Event) {
        if (state === AuthEvents.Event.LOGOUT) {
            clearFavoritesOnLogout()
        }
    }


    fun clearFavoritesOnLogout() {
        favoritesListingRepository.clearFavorites()
        val currentState = listingState.value
        if (currentState is ListingState.Data) {
            // Non-advert items pass through unchanged, and every advert loses its favourite mark.
            val updatedList: List<AdvertListItem> = currentState.listingItems
                .map {
                    (it as? AdvertItem)?.withFavorite(false) ?: it
                }.toMutableList()
            listingState.value = currentState.copy(listingItems = updatedList)
        }
    }

    fun trackListingOpened() {
        tracker.track(ListingOpenedEvent())
    }

    fun onSearchByTitleClick(isSearchByTitle: Boolean) {
        // Each emission of all filters sets search-by-title on the filter; the launched job is not
        // stored or cancelled here.
        val filterController = filterRepository.observeAllFilters()
        filterController
            .onEach { filter ->
                filter.setSearchByTitle(isSearchByTitle, true)
            }.launchIn(scope)
    }

    private fun regenerateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Resetting first clears pagination, so loadAdverts starts from the first page.
     */
    private fun resetAndLoad() {
        resetAdverts()
        loadAdverts()
    }

    fun resetAdverts() {
        listingRepository.clearItems()
        pagination = null
        lastViewEvent = null
        // Leaves an empty Data state rather than Loading, so isListingEmpty is true and the next
        // load shows full-screen Loading because pagination is null.
        listingState.value = ListingState.Data(listingItems = ArrayList(), isScrollTop = true, isFirstPage = false)
    }

    /**
     * No stored pagination, or no next cursor, counts as the last page.
     */
    override fun isLastPage(): Boolean {
        return pagination?.nextPage == null
    }

    override fun shouldLoadNextPage(): Boolean {
        // Allows the next page only when no request is running, no inline error is pending, the
        // state is Data and a page already exists.
        return (advertsJob?.isCompleted ?: true) && loadError.value == null &&
            listingState.value is ListingState.Data && hasAdverts()
    }

    override fun onNextPage() {
        loadAdverts(cursorPage = pagination?.nextPage, pullToRefresh = false)
    }

    /**
     * Issues the same request as onNextPage: it continues from the stored next cursor.
     */
    fun refresh() {
        loadAdverts(cursorPage = pagination?.nextPage, pullToRefresh = false)
    }


    private fun loadFilterChips() {
        // Non-general listings get the default state with no chips, which also resets the
        // empty-filter flag.
        if (!isGeneralListing) {
            filterState.value = FilterState.DEFAULT
            return
        }

        // Cancelling the previous job makes it fail with CancellationException, which is filtered
        // out below so a superseded request is not shown as an error.
        filterChipsJob?.cancel()
        filterChipsJob = scope.launch {
            val result = runCatching {
                // With no widget set, this yields null and still counts as success, so the filter
                // state is published anyway.
                getFilterChipsWidget?.initAndWait(FilterConfig.FilterType.MarketFilterKind)
            }
            if (result.isFailure) {
                if (result.exceptionOrNull() !is CancellationException) {
                    handleLoadError(result.exceptionOrNull())
                }
                return@launch
            }

            val isShowSearchByQueryTitle = !getSearchQuery().isNullOrEmpty()
            val promoSelectionTitle = filterRepository.getFilter("ZALREZO_MARKET")?.getPromoSelection()?.label

            // Replaces the whole state, so the empty-filter flag posted earlier by setEmptyFilter
            // ends up false here.
            getFilterState.postValue(
                FilterState(
                    isShowFilter = true,
                    isEmptyFilter = false,
                    isShowSearchByQueryTitle = isShowSearchByQueryTitle,
                    promoSelectionTitle = promoSelectionTitle
                )
            )
        }
    }

    enum class ListingType {
        CUSTOM_LISTING_QUERY,
        GENERAL_LISTING
    }
}
