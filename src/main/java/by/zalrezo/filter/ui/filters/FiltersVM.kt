/*
 * Drives a filter-editing screen. initialize stores the filter type, source and analytics data,
 * then starts form loading, the debounced input and price pipelines, the adverts count and the
 * saved-search lookup. User actions are passed to FiltersForm or FilterRepository as cold flows
 * launched in viewModelScope, many of them with an empty catch. Each emission of the loaded
 * Filter's change flow rebuilds the form items and refreshes the adverts count, which feeds
 * showAdvertButtonState; each rebuilt item list also recomputes saveSearchButtonState. One-shot
 * outcomes such as navigation, progress, errors and auth requests go out through LiveData fields.
 */
package by.zalrezo.filter.ui.filters

import analytics.AnalyticsTracker
import app.analytics9.AnalyticsData
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractor
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.data.GetAdvertsCountInteractor
import by.zalrezo.filter.data.SaveSearchInteractor
import by.zalrezo.filter.exceptions.TooManySearchesException
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.filter.hasFilterId
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import filter.compose.SaveSearchButtonState
import filter.compose.ShowAdvertButtonState
import app.filter.format.CounterFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.navigation.FilterConfig.FilterType
import filter.params.filterCheckedItems
import filter.params.findCheckedItem
import app.resources.StringProvider
import tracking.DisplayViewChangedEvent
import app.analytics11.FiltersAnalyticsTracker
import tracking.RemoveChipEvent
import app.analytics11.ShopFiltersShowResultsButtonClick as ShopFiltersShowResultsButtonClickEvent

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
internal class FiltersVM(
    private val filterRepository: FilterRepository,
    private val filtersForm: FiltersForm,
    private val saveSearchInteractor: SaveSearchInteractor,
    private val getAdvertsCountInteractor: GetAdvertsCountInteractor,
    private val legacyTracker: FiltersAnalyticsTracker,
    private val tracker: AnalyticsTracker,
    private val resourceProvider: StringProvider,
    private val authorizationApi: LoginHandler,
    private val zalrezoMarketFilterInteractor: ApplyZalrezoMarketFilterInteractor,
    private val filterChipsRepository: FilterChipsRepository,
) : BaseViewModel() {

    /**
     * Each of these jobs is cancelled before it is replaced, so only the newest reload, change
     * watcher, count request and display-view change stays active.
     */
    private var reloadParamsJob: Job? = null
    private var setUpFilterChangesJob: Job? = null
    private var advertsCountJob: Job? = null
    private var displayViewJob: Job? = null

    /**
     * Set only by initialize, so filterKey, and every method that reads filterType (onCleared
     * included), throws UninitializedPropertyAccessException if called before it.
     */
    private lateinit var filterType: FilterType
    private var source: String = ""
    /**
     * Read only by trackShopFilterSearch, for the SHOP_USER_TYPE and NUM_ITEMS values; when it is
     * null, that tracking is skipped.
     */
    private var analyticsData: AnalyticsData? = null

    val filterDataLiveData = MutableLiveData<FilterData>()

    private val advertsCountLiveData = MutableLiveData<Int>()
    /**
     * Set true when a count request or a selectValue update starts, and false when it completes or
     * fails, or when a count arrives.
     */
    val advertsCountLoading = MutableLiveData(false)

    val directAdvertsEvent = MutableLiveData<Unit>()
    val showAdvertsEvent = MutableLiveData<Unit>()

    /**
     * Carries progress visibility for saveSearch: true at start, false after success or failure.
     */
    val eventBus = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Resource<Throwable>>()

    val saveSearchSuccessEvent = MutableLiveData<Resource<Unit>>()
    val tooManySearchesEvent = MutableLiveData<Resource<Unit>>()

    val authRequiredEvent = MutableLiveData<Resource<Unit>>()

    /**
     * With no replay or buffer, an event emitted before initInputChanges subscribes is dropped,
     * and later emits suspend until the collector takes them.
     */
    private val inputChanges = MutableSharedFlow<InputChangeEvent>()

    private val priceChanges = MutableSharedFlow<PriceChangeEvent>()

    /**
     * Stays null until updateSaveSearchButton first runs.
     */
    private val _saveSearchButtonState = MutableStateFlow<SaveSearchButtonState?>(null)
    val saveSearchButtonState = _saveSearchButtonState.asStateFlow()

    /**
     * Stays null until the first adverts count arrives in setAdvertsCount.
     */
    private val _showAdvertButtonState = MutableStateFlow<ShowAdvertButtonState?>(null)
    val showAdvertButtonState = _showAdvertButtonState.asStateFlow()

    fun getBookingBallBack(): String {
        return FeatureToggles.BOOKING_BALL_BACK.value ?: ""
    }

    /**
     * Recomputed from filterType on every read; the repository and form calls use it to address
     * this screen's filter.
     */
    private val filterKey
        get() = filterType.getFilterTypeKey()

    fun selectValue(parameterValue: ParameterValue) {
        // Only the boolean parameter with urlName "ot" is reported to the legacy tracker, with its
        // new selected state, and this happens before the update runs.
        if (parameterValue is ParameterValue.BoolValue && parameterValue.urlName == "ot") {
            legacyTracker.trackTitleOnly(parameterValue.isSelected)
        }

        // onCompletion also runs when the flow fails, so the loading flag is cleared even though
        // catch swallows the error.
        filtersForm.updateParameterValue(filterKey, parameterValue)
            .onStart { setAdvertsCountLoading(true) }
            .onCompletion { setAdvertsCountLoading(false) }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun onReTypeSelected(reTypeChip: FilterItem.ReTypeChips.ReTypeChip) {
        filtersForm.onReTypeSelected(filterType, reTypeChip)
            .launchIn(viewModelScope)
    }

    /** Shows the filter rows cut after the payment methods ("more filters"). */
    fun onSecondaryAction() {
        // The form state changes first; reloadParams then rebuilds the items from it.
        filtersForm.disablePaymentMethodsChips()
        reloadParams()
    }

    fun onResetFilters() {
        // Clears the stored collapsed state of chip groups before reloading items from the form.
        filtersForm.clearCollapsedChips()
        reloadParams()
    }

    fun chosenCurrency(currencyParameter: ParameterValue.SingleValue?, currency: String) {
        filtersForm.changeCurrency(filterKey, currencyParameter, currency)
            .catch { }
            .launchIn(viewModelScope)
    }

    fun changeSearchByTitle(searchByTitle: Boolean) {
        filtersForm.changeSearchByTitle(filterKey, searchByTitle)
            .catch { }
            .launchIn(viewModelScope)
    }

    fun clearValue(parameterValue: ParameterValue) {
        filterRepository.clearValue(filterKey, parameterValue)
            .catch { }
            .launchIn(viewModelScope)
    }

    fun resetFilter() {
        filtersForm.resetAndWatchFilter(filterKey)
            .catch { }
            .launchIn(viewModelScope)
    }

    fun saveSearch() {
        // When not logged in, only authRequiredEvent is posted; no progress is shown and nothing
        // is saved.
        if (!authorizationApi.isLoggedIn()) {
            authRequiredEvent.value = Resource(Unit)
            return
        }

        // The current filter from watchFilter is passed to saveSearchInteractor, and every
        // emission it delivers triggers a save and a success event.
        filtersForm.watchFilter(filterKey)
            .onStart {
                setProgressVisible(true)
            }
            .map {
                saveSearchInteractor.saveSearch(it)
            }
            .onEach {
                setProgressVisible(false)
                emitSaveSearchSuccess()
            }
            .catch { exception ->
                if (exception is TooManySearchesException) {
                    emitTooManySearches()
                } else {
                    postError(exception)
                }
                setProgressVisible(false)
            }
            .launchIn(viewModelScope)
    }

    private fun postError(error: Throwable) {
        errorLiveData.postValue(Resource(error))
    }

    private fun emitSaveSearchSuccess() {
        saveSearchSuccessEvent.postValue(Resource(Unit))
    }

    private fun emitTooManySearches() {
        tooManySearchesEvent.postValue(Resource(Unit))
    }

    private fun setProgressVisible(shown: Boolean) {
        // postValue keeps only the latest pending value, so a quick true then false may reach
        // observers as false alone.
        eventBus.postValue(shown)
    }

    fun showAdverts() {
        // Both branches first clear the suggestion info. The branch then depends on whether the
        // "b2c_availability" text equals "1": null or any other value takes the direct path.
        filtersForm.watchFilter(filterKey)
            .onEach { filter ->
                filter.setSuggestionInfo(null)
                if (filter.getParameterText("b2c_availability")?.equals("1") != true) {
                    // ends the screen's edit (begun as it opened), so the apply carries the change
                    filter.clearPromoSelection()
                    // History apply runs before tracking and before directAdvertsEvent is posted.
                    filter.emitHistoryApply()
                    trackShopFilterSearch(filter)
                    directAdvertsEvent.postValue(Unit)
                } else {
                    // Here the interactor applies the filter before the promo selection is
                    // cleared. showAdvertsEvent is set with value, not postValue, so this must run
                    // on the main thread, which viewModelScope's default dispatcher provides.
                    zalrezoMarketFilterInteractor.applyFilter(filter)
                    filter.clearPromoSelection()
                    showAdvertsEvent.value = Unit
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts new input and price collectors, so a second call adds them alongside the
     * old ones.
     */
    fun initialize(
        filterType: FilterType,
        source: String,
        analyticsData: AnalyticsData?,
    ) {
        this.filterType = filterType
        this.source = source
        this.analyticsData = analyticsData
        // The first item build uses makeSnapshot = true; onCleared later calls resetSnapshot for
        // the same key.
        initFilter()
        initInputChanges()
        initPriceChanges()
        // The first count is requested at once, independent of the form items.
        updateAdvertsCount()
        loadFavoriteSearches()
    }

    private fun setUpFilterChanges(filter: Filter) {
        // Cancelling first means only the most recently loaded Filter's changes drive reloads;
        // initFilter calls this on every emission.
        setUpFilterChangesJob?.cancel()
        setUpFilterChangesJob = filter.getChangeFlow()
            .onEach {
                // Each change rebuilds the items without a snapshot and restarts the count
                // request, which cancels any request still running.
                reloadParams()
                updateAdvertsCount()
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun trackShopFilterSearch(filter: Filter) {
        // The event is sent only when the filter has an id and both analytics values exist; a
        // NUM_ITEMS value such as "12a" makes toIntOrNull return null, so tracking is skipped.
        if (filter.hasFilterId()) {
            val shopType = analyticsData?.getValue("SHOP_USER_TYPE")
            val numItems = analyticsData?.getValue("NUM_ITEMS")?.toIntOrNull()

            if (shopType != null && numItems != null) {
                tracker.track(
                    ShopFiltersShowResultsButtonClickEvent(
                        shopType,
                        numItems,
                    ),
                )
            }
        }
    }

    private fun trackDisplayView(displayView: DisplayView) {
        // Only BlackSearchType filters with a non-null query are tracked; every other type does
        // nothing.
        when (filterType) {
            is FilterType.BlackSearchType -> {
                val filter = filterRepository.getFilter(filterType.getFilterTypeKey())
                val searchQuery = filter?.query

                searchQuery?.let {
                    tracker.track(DisplayViewChangedEvent(it, displayView))
                }
            }
            else -> {}
        }
    }

    private fun setAdvertsCountLoading(show: Boolean) {
        advertsCountLoading.value = show
    }

    private fun updateAdvertsCount() {
        // The old request is cancelled and the flag reset before the new one starts; on failure
        // the error is logged and the flag cleared.
        advertsCountJob?.cancel()
        setAdvertsCountLoading(false)
        advertsCountJob = getAdvertsCountInteractor.getAdvertsCount(filterKey)
            .onStart { setAdvertsCountLoading(true) }
            .onEach { setAdvertsCount(it) }
            .onCompletion { setAdvertsCountLoading(false) }
            .catch { exception ->
                ErrorLogger.log(exception)
                setAdvertsCountLoading(false)
            }
            .launchIn(viewModelScope)
    }

    private fun setAdvertsCount(advertsCount: Int) {
        // A count of 0 gives a disabled button and a count of 5 an enabled one; in both cases the
        // text comes from CounterFormatter with this screen's filter type.
        _showAdvertButtonState.value = ShowAdvertButtonState(
            text = formatCount(advertsCount),
            isEnabled = advertsCount > 0,
            isLoading = false,
        )
        advertsCountLiveData.value = advertsCount
        advertsCountLoading.value = false
    }

    private fun updateSaveSearchButton(filter: Filter) {
        // hasActiveParameters is called with false and the listed names. Outcomes: if it is true,
        // the title is search_saved and the button is disabled; if it is false and the search is
        // already saved, the title is search_saved and the button is disabled; if it is false and
        // not saved, the title is save_search and the button is enabled.
        val hasFilterParameters = filter.hasActiveParameters(
            false,
            listOf(
                "region", "company_ad", "size", "currency", "sort_by",
            ),
        )

        // isSearchSaved is called only when hasFilterParameters is false; otherwise isAlreadySaved
        // stays false.
        val isAlreadySaved = if (!hasFilterParameters) saveSearchInteractor.isSearchSaved(filter) else false
        // The button is hidden only when hasFilterParameters is false and either the category id
        // is null or a promo selection exists.
        val isHidden = !hasFilterParameters && (filter.categoryId == null || filter.getPromoSelection() != null)
        val isEnabled = !hasFilterParameters && !isAlreadySaved

        val title = resourceProvider.getString(
            when (hasFilterParameters || isAlreadySaved) {
                true -> R.string.search_saved
                else -> R.string.save_search
            },
        )

        val saveSearchButtonState = SaveSearchButtonState(
            text = title,
            isEnabled = isEnabled,
            isLoading = false,
            isVisible = !isHidden,
        )

        _saveSearchButtonState.value = saveSearchButtonState
    }

    private fun formatCount(advertsCount: Int): String {
        return CounterFormatter.formatResultsCount(
            advertsCount,
            resourceProvider,
            filterType,
        )
    }

    private fun setFilterItems(
        filter: Filter,
        filterVariables: List<FilterItem>?,
    ) {
        // A null item list changes neither the items nor the save button.
        filterVariables?.let {
            filterDataLiveData.value = FilterData(it)
            updateSaveSearchButton(filter)
        }
    }

    private fun initFilter() {
        // Each emitted pair first rewires the change watcher to that filter and then publishes its
        // items.
        filtersForm.getFilterFormItems(filterType, makeSnapshot = true)
            .onEach { (filter, filterItems) ->
                setUpFilterChanges(filter)
                setFilterItems(filter, filterItems)
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun initInputChanges(): Job {
        return inputChanges
            .onEach { event ->
                val filter = filtersForm.watchFilter(filterKey).first() ?: return@onEach
                if (event.parameterId == "query") {
                    filter.setSearchQuery(event.text, false)
                } else {
                    filtersForm.changeParameter(filterKey, event.parameterId, event.text, false)
                }
            }
            .debounce(200L)
            .map { updateAdvertsCount() }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun initPriceChanges(): Job {
        return priceChanges
            .flatMapLatest { event ->
                filtersForm.changePriceRange(
                    filterKey,
                    event.parameterValue,
                    event.from,
                    event.to,
                )
            }
            .debounce(200L)
            .map { updateAdvertsCount() }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun loadFavoriteSearches() {
        viewModelScope.launch {
            // Logged-out users skip this step, so the save button is updated only from
            // setFilterItems.
            if (!authorizationApi.isLoggedIn()) return@launch
            val result = saveSearchInteractor.loadAllFavoriteSearches()
            // After a successful load, every filter emission recomputes the save button against
            // the loaded favorites; a failed load adds no watcher.
            if (result.isSuccess) {
                filtersForm.watchFilter(filterKey)
                    .map {
                        updateSaveSearchButton(it)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    private fun reloadParams() {
        reloadParamsJob?.cancel()
        // Uses makeSnapshot = false, unlike initFilter, and does not call setUpFilterChanges, so
        // the change watcher stays on the filter that initFilter last delivered.
        reloadParamsJob = filtersForm.getFilterFormItems(filterType, makeSnapshot = false)
            .onEach { (filter, filterItems) ->
                setFilterItems(filter, filterItems)
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun changeDisplayView(displayView: DisplayView) {
        displayViewJob?.cancel()
        // Each emission of the change flow tracks the view and reloads the items.
        displayViewJob = filtersForm.changeDisplayView(filterType, displayView)
            .onEach {
                trackDisplayView(displayView)
                reloadParams()
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun onInputChange(
        id: String,
        searchQuery: String?,
    ): Job = viewModelScope.launch {
        inputChanges.emit(InputChangeEvent(id, searchQuery))
    }

    fun onPriceRangeChanged(
        priceParameter: ParameterValue.RangeInputValue,
        from: String?,
        to: String?,
    ) {
        // Runs in a coroutine because emit suspends until the price collector takes the event.
        viewModelScope.launch {
            priceChanges.emit(PriceChangeEvent(priceParameter, from, to))
        }
    }

    data class InputChangeEvent(
        val parameterId: String,
        val text: String?,
    )

    data class PriceChangeEvent(
        val parameterValue: ParameterValue.RangeInputValue,
        val from: String?,
        val to: String?,
    )

    data class FilterData(
        val filterItems: List<FilterItem>,
    )

    fun onBookingGuestsChanged(map: Map<Int, Int>) {
        filtersForm.onFilterBookingGuestsCountChange(filterType, map)
            .launchIn(viewModelScope)
    }

    fun chooseBookingChildGuestsAge(counter: FilterItem.Guests.Counter) {
        filtersForm.onFilterGuestChanged(filterType, counter).launchIn(viewModelScope)
    }

    fun selectStarFilterItems(values: List<ParamCheckedValue>, chipsItem: FilterItem.Chips, isCollapsed: Boolean) {
        // The collapsed state is saved first, whatever values are checked.
        filtersForm.saveChipCollapsedState(chipsItem, isCollapsed)

        val parameterValue = chipsItem.parameterValue
        val checkedItems = values.filter { it.isChecked }

        // With nothing checked, the parameter is cleared via emptyCopy through selectValue, so the
        // loading flag and the "ot" tracking apply here too.
        if (checkedItems.isEmpty()) {
            selectValue(parameterValue.emptyCopy())
            return
        }
        when (parameterValue) {
            is ParameterValue.SingleValue -> {
                // SingleValue keeps only the first checked entry, so three checked stars select
                // just the first; types other than SingleValue and List are ignored.
                val checkedItem = parameterValue.findCheckedItem(checkedItems.first())
                selectValue(parameterValue.copy(single = checkedItem))
            }

            is ParameterValue.List -> {
                val filterItems = parameterValue.filterCheckedItems(checkedItems)
                selectValue(parameterValue.copy(value = filterItems))
            }

            else -> {
            }
        }
    }

    fun removeChip(chip: FilterChips.Chip) {
        viewModelScope.launch {
            // Takes a single current value of the filter, then removes the chip, and the event is
            // tracked only if removeChip returns normally.
            val filter = filterRepository.observeFilter(filterType.getFilterTypeKey()).first()
            filterChipsRepository.removeChip(chip, filter)
            tracker.track(RemoveChipEvent())
        }
    }

    fun onDeleteMultipleFilters(paramKeys: List<String>) {
        filterRepository.clearValues(filterKey, paramKeys)
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the stored collapsed chip state, then resets the snapshot that initFilter took.
        filtersForm.clearCollapsedChips()

        filterRepository.resetSnapshot(filterType.getFilterTypeKey())
            .catch { }
            .launchIn(viewModelScope)
    }
}
