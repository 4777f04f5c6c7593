/*
 * Drives a shop's advert listing screen: setUp stores the user, filter-chip initializer and
 * category, then launches an initial load that fetches the user's info, initializes the filter
 * chips, subscribes to filter and display-view changes and requests the first page. Each page
 * comes from a repository flow that loadAdverts collects; pages accumulate in adverts while
 * pagination and total track the server cursor. The outcome is published through LiveData fields:
 * state carries the list, empty or error result, and the flags drive spinners and error banners. A
 * Paginator calls shouldLoadNextPage, onNextPage and isLastPage to request later pages, so setUp
 * must run before any of them.
 */
package by.zalrezo.userpofile.ui.shop.listing

import androidx.lifecycle.MutableLiveData

import app.analytics9.AnalyticsData
import app.navigation.FilterConfig.FilterType
import logging.ErrorLogger
import by.zalrezo.core.android.utils.Paginator
import app.preferences2.PreferencesStore
import prefs.keys.DisplayViewKeys
import app.listing.model.ListingShopAdvert
import app.analytics8.accountTypeName
import shopanalytics.DateRangeFormatter
import shopanalytics.ShopAdvertEvent
import analytics.AnalyticsTracker

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userpofile.data.AdvertsRepository
import by.zalrezo.userpofile.data.ShopInteractor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ListingShopVM(
    private val advertsRepository: AdvertsRepository,
    private val filters: Filters,
    @DisplayViewKeys private val appPreferences: PreferencesStore,
    private val shopInteractor: ShopInteractor,
    private val tracker: AnalyticsTracker,
    private val basketRepository: BasketRepository,
) : BaseViewModel(), Paginator.Callback {

    /**
     * Empty until setUp runs; every repository call and the filter key are built from it.
     */
    private var userId: String = ""
    private var categoryId: String? = null
    private var filterChangesJob: Job? = null
    /**
     * Null means no page has been loaded yet; reloadWithFilter resets it, and hasCursorPage and
     * isLastPage both read it.
     */
    private var pagination: CursorPagination? = null
    /**
     * Holds the last non-zero server total; a result with total 0 leaves it unchanged.
     */
    private var total = 0
    private var advertsJob: Job? = null
    private var userInfo: UserInfoRepository.UserInfoModel? = null

    /**
     * Assigned only in setUp, so launchInitialLoad must not run before setUp.
     */
    private lateinit var widgetDelegate: FilterChipsWidget.FilterChipsInitializer

    val state: MutableLiveData<ListingState> = MutableLiveData(ListingState.IdleState)
    val loadingVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorEvent: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    val displayView: MutableLiveData<DisplayView> = MutableLiveData()
    /**
     * Stays null until user info and the filter chips load successfully, and loadNextPage treats
     * null as "retry initial load". Any value, even false, counts as loaded.
     */
    val initialized: MutableLiveData<Boolean> = MutableLiveData()
    val canShowPhones: MutableLiveData<Boolean> = MutableLiveData()
    val showPhonesEvent: MutableLiveData<ShowPhonesData> = MutableLiveData()

    /**
     * Accumulates every loaded page; reloadWithFilter clears it, and a swipe refresh clears it
     * once new data arrives.
     */
    private var adverts: MutableList<ListingShopAdvert> = mutableListOf()

    private fun launchInitialLoad() {
        scope.launch {
            // With no adverts yet this sets IdleState, so the screen leaves any earlier error or
            // empty state.
            setLoadingState(false)

            when (val result = shopInteractor.getUserInfo(userId)) {
                is ShopInteractor.UserInfoResult.Success -> {
                    val chipsResult = runCatching {
                        // The lambda reads total when it is invoked, so NUM_ITEMS reflects
                        // whatever has been loaded by then.
                        widgetDelegate.initAndWait(FilterType.FiltersType(userId, categoryId == "25010")) {
                            AnalyticsData.Builder()
                                .put("SHOP_USER_TYPE", result.userInfo.accountType?.let { accountTypeName(it) })
                                .put("NUM_ITEMS", total.toString())
                                .build()
                        }
                    }
                    // On failure nothing is subscribed and initialized stays null, so a later
                    // loadNextPage starts the whole initial load again.
                    if (chipsResult.isFailure) {
                        showError(chipsResult.exceptionOrNull() ?: IllegalStateException("Filter chips initialization error"), false)
                        return@launch
                    }

                    // Stored only after the chips succeed, so showPhones and analytics see null
                    // until then.
                    userInfo = result.userInfo

                    initialized.value = result.userInfo.isCompany == true
                    // Phones can be shown only for a paid pro account that has at least one phone
                    // number.
                    canShowPhones.value = result.userInfo.accountType?.isPaidPro() == true && userInfo?.phones?.isNotEmpty() == true
                    // Subscriptions are set up before the first reload so that no filter or
                    // display change is missed.
                    setUpFilterChanges()
                    setUpDisplayViewChanges()
                    setUpDisplayView()
                    reloadWithFilter()
                }
                is ShopInteractor.UserInfoResult.NotFound -> showError(IllegalStateException("User not found"), false)
                is ShopInteractor.UserInfoResult.Failure -> showError(result.e, false)
            }
        }
    }

    private fun hasCursorPage() = pagination != null

    fun loadAdverts(cursorPage: CursorPage? = null, isSwipeToRefresh: Boolean = false, filterChange: Filter.FilterApply? = null) {
        // Cancelling the previous collection means only the latest request can change the list.
        advertsJob?.cancel()
        advertsJob = advertsRepository.getAdverts(userId, cursorPage)
            .onStart { setLoadingState(isSwipeToRefresh) }
            .onEach { resultData ->
                if (isSwipeToRefresh) {
                    // Clearing here, not in onStart, keeps the old list on screen until the
                    // refreshed data arrives.
                    adverts.clear()
                }

                // включаем логирование, только для первоначальной загрузки + при применении изменений в фильтре
                // не включаем для пагинации
                if (cursorPage == null) {
                    filterChange?.let {
                        trackFilterApply(it, total)
                    }
                }

                // An empty result shows the empty state but leaves adverts, pagination and total
                // as they were.
                if (resultData.total == 0) {
                    showEmpty(resultData.isEmptyFilter)
                } else {
                    total = resultData.total
                    adverts.addAll(resultData.adverts)
                    pagination = resultData.cursorPagination
                    // для категории 25010 показываем только объявления этой категории
                    if (categoryId == "25010") {
                        // Only the displayed copy is filtered; adverts keeps every item, and the
                        // server total is still shown. For example, if 10 adverts are loaded and 7
                        // have category 25010, 7 rows appear with the unfiltered total.
                        showAdverts(adverts.filterTo(arrayListOf()) { advert ->
                            advert.design.categoryId == 25010L
                        }, total)
                    } else {
                        showAdverts(adverts, total)
                    }
                }
            }
            .catch { error ->
                showError(error, isSwipeToRefresh)
            }
            .launchIn(scope)
    }

    private fun resetFlags() {
        loadingVisible.value = false
        errorVisible.value = false
        refreshing.value = false
    }

    fun showPhones() {
        // Without loaded user info, the event carries an empty phone list and null details.
        val phones = userInfo?.phones ?: emptyList()
        showPhonesEvent.value = ShowPhonesData(phones, userInfo?.vatNumber, userInfo?.trademark, userInfo?.name)
    }

    fun refresh() {
        // No cursor is passed, so the first page is requested; the old list and pagination stay
        // until that result arrives.
        loadAdverts(isSwipeToRefresh = true)
    }

    fun reloadWithFilter(filterChange: Filter.FilterApply? = null) {
        // Clearing the list and cursor makes the next result replace, rather than extend, what is
        // shown.
        adverts.clear()
        pagination = null
        loadAdverts(filterChange = filterChange)
    }

    private fun setUpFilterChanges() {
        filterChangesJob?.cancel()

        // Filter events are scoped to this user, and each applied change restarts loading from the
        // first page.
        filterChangesJob = filters.filterApplyEvents(Filters.UserFilterKeys.userFilterKey(userId))
            .onEach { filterChange ->
                reloadWithFilter(filterChange)
            }
            .launchIn(scope)
    }

    private fun showAdverts(adverts: List<ListingShopAdvert>, total: Int) {
        resetFlags()
        // toList snapshots the list, so later additions to adverts do not change a state that has
        // already been emitted.
        state.value = ListingState.Data(adverts.toList(), total)
    }

    /**
     * A swipe refresh reports errors as a one-off event; with data already on screen only the
     * banner is shown; otherwise the whole screen switches to the error state.
     */
    private fun showError(error: Throwable, isSwipeToRefresh: Boolean) {
        refreshing.value = false
        if (isSwipeToRefresh) {
            errorEvent.value = Resource(error)
        } else if (adverts.isNotEmpty()) {
            loadingVisible.value = false
            errorVisible.value = true
        } else {
            errorVisible.value = false
            state.value = ListingState.Error(error)
        }
    }

    /**
     * The spinner for paging shows only over an existing list, while an empty list falls back to
     * IdleState.
     */
    private fun setLoadingState(isSwipeToRefresh: Boolean = false) {
        if (isSwipeToRefresh) {
            loadingVisible.value = false
            refreshing.value = isSwipeToRefresh
        } else if (adverts.isNotEmpty()) {
            loadingVisible.value = true
        } else {
            loadingVisible.value = false
            refreshing.value = false
            state.value = ListingState.IdleState
        }
    }

    private fun showEmpty(isEmptyFilter: Boolean) {
        resetFlags()
        // Which empty state is shown depends on isEmptyFilter from the repository result.
        if (isEmptyFilter) state.value = ListingState.EmptyFilterState else state.value = ListingState.NoResultsState
    }

    /**
     * Each call starts another initial load without cancelling one that is already running.
     */
    fun setUp(userId: String, widgetDelegate: FilterChipsWidget.FilterChipsInitializer, advertCategoryId: String?) {
        this.userId = userId
        this.widgetDelegate = widgetDelegate
        this.categoryId = advertCategoryId
        launchInitialLoad()
    }

    fun loadNextPage() {
        if (initialized.value != null) {
            loadAdverts(cursorPage = pagination?.nextPage)
        } else {
            launchInitialLoad()
        }
    }

    private suspend fun setUpDisplayView() {
        // Falls back to "MINI" when nothing is stored; DisplayView.valueOf throws for a name that
        // is not an enum constant.
        val value = appPreferences.getValueAsync(DisplayViewKeys.shopAdvertsDisplayViewKey, "MINI")
        val displayView = DisplayView.valueOf(value)

        // The comparison avoids notifying observers again with the same view.
        if (this.displayView.value != displayView) {
            this.displayView.value = displayView
        }
    }

    private fun setUpDisplayViewChanges() {
        // The emitted value is ignored; setUpDisplayView re-reads the preference. Errors are
        // logged, and they end this subscription.
        appPreferences.observeValue(DisplayViewKeys.shopAdvertsDisplayViewKey)
            .distinctUntilChanged()
            .onEach {
                setUpDisplayView()
            }.catch { error ->
                ErrorLogger.LoggerInstance.error(error)
            }.launchIn(scope)
    }

    override fun isLastPage(): Boolean {
        // Also true before any page has loaded, because pagination is still null then.
        return pagination?.nextPage == null
    }

    private fun trackFilterApply(filterApply: Filter.FilterApply, total: Int) {
        // трекаем только изменившийся непустой запрос
        if (filterApply.oldFilter.query != filterApply.newFilter.query) {
            filterApply.newFilter.query?.let {
                if (it.isNotEmpty()) {
                    tracker.track(DateRangeFormatter(total))
                }
            }
        }
    }

    override fun shouldLoadNextPage(): Boolean {
        // Paging is allowed only after at least one load has finished, no request is running, no
        // error banner is shown, a data list is displayed and a cursor exists.
        return advertsJob != null && advertsJob?.isActive != true &&
            errorVisible.value == false && state.value is ListingState.Data && hasCursorPage()
    }

    override fun onNextPage() {
        // A null nextPage requests the first page again, but isLastPage normally stops the
        // Paginator before that.
        loadAdverts(cursorPage = pagination?.nextPage)
    }

    fun trackAnalytics(analyticsAdvert: AnalyticsAdvert) {
        tracker.track(ShopAdvertEvent(analyticsAdvert, userInfo?.accountType))
    }

    fun clearBasket() {
        basketRepository.clear()
    }

    /**
     * Every state here is published through the state field as a whole-screen result.
     */
    sealed class ListingState {
        data class Data(val adverts: List<ListingShopAdvert>, val total: Int) : ListingState()
        data class Error(val error: Throwable) : ListingState()
        object EmptyFilterState : ListingState()
        object NoResultsState : ListingState()
        object IdleState : ListingState()
    }

    /**
     * Carries the user's contact details into showPhonesEvent.
     */
    data class ShowPhonesData(val phones: List<String>, val vatNumber: String?, val trademark: String?, val contactPersonName: String?)
}
