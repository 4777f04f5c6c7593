/*
 * Loads the current filter for one filter type and publishes chip data built from it, together
 * with counts of suggested and promo-selection categories. Call initialize first: it fills the
 * lateinit fields, runs one load, then subscribes to filter-apply events and display-view
 * preference changes, each of which reloads. The two counts are cached with the inputs that
 * produced them, so repository lookups run again only when those inputs change. Each successful
 * load completes the widget initializer, and a failed filter lookup completes it exceptionally.
 */
package by.zalrezo.filter.ui.widget.chips

import app.analytics9.AnalyticsData
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.data.SuggestedCategoriesRepository
import by.zalrezo.filter.filter.getFilter
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository
import by.zalrezo.mediator.widget.FilterChipsWidget
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.navigation.FilterConfig
import app.preferences2.PreferencesStore
import prefs.keys.DisplayViewKeys

class FilterChipsVM(
    private val filters: Filters,
    private val filterRepository: FilterChipsRepository,
    @DisplayViewKeys private val appPreferencesStorage: PreferencesStore,
    private val suggestedCategoryRepository: SuggestedCategoriesRepository
) : BaseViewModel() {

    val chipsLiveData = MutableLiveData<FilterChips>()
    /**
     * Set only in initialize; removeChip or loadFilterChips called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterType: FilterConfig.FilterType
    private lateinit var analyticsData: () -> AnalyticsData
    private lateinit var widgetInitializationDelegate: FilterChipsWidget.FilterChipsInitializer

    /**
     * Held so that calling initialize again cancels the earlier subscriptions before new ones
     * start.
     */
    private var loadJob: Job? = null
    private var displayViewJob: Job? = null
    /**
     * Key that suggestedCount was computed for; null means no count is cached.
     */
    private var lastFilter: SuggestedCategoriesFilterParams? = null
    private var suggestedCount: Int? = null

    /**
     * Returns null for a null filter, otherwise pairs the repository's search params (third
     * argument false) with the filter's query.
     */
    private fun buildFilterKey(
        filterType: FilterConfig.FilterType,
        filter: Filter?
    ): SuggestedCategoriesFilterParams? {
        filter ?: return null
        val params = suggestedCategoryRepository.getSearchParams(filter, filterType, false)
        val q = filter.query
        return SuggestedCategoriesFilterParams(params, q)
    }

    private var lastParams: Map<String, String>? = null
    private var attributesCount: Int? = null

    private fun loadFilterChips() = scope.launch {
        val result = filters.getFilter(filterType)
        val filter = result.getOrNull()

        // Clearing every cache here makes the next successful load recompute both counts.
        if (filter == null) {
            widgetInitializationDelegate.completeExceptionally(result.exceptionOrNull())
            lastFilter = null
            suggestedCount = null
            lastParams = null
            attributesCount = null
            return@launch
        }

        // On the first load lastFilter is null and the new key is not, so the suggested count is
        // always fetched once.
        if (buildFilterKey(filterType, filter) != lastFilter) {
            lastFilter = buildFilterKey(filterType, filter)
            suggestedCount =
                suggestedCategoryRepository.getSuggestedCategory(filterType).size
        }

        // With no promo selection, attributesCount keeps whatever value it last had, and that
        // value still goes into the chips.
        if (filter.getPromoSelection() != null && filter.getQueryMap() != lastParams) {
            // Only entries with both a key and a value are kept
            lastParams = filter.getQueryMap()
                .filter { it.key != null && it.value != null }
                .map { it.key!! to it.value!! }
                .toMap()
            attributesCount = suggestedCategoryRepository.getPromoSelectionCategories(filter).size
        }

        chipsLiveData.value = filterRepository.getFilterChips(
            filterType,
            filter,
            suggestedCount,
            attributesCount
        )
        // Signals the widget only after chipsLiveData holds the new value.
        widgetInitializationDelegate.complete()
    }

    @SuppressLint("CheckResult")
    fun removeChip(chip: FilterChips.Chip) {
        scope.launch {
            // The filter is null when its lookup fails. The reload starts only after removeChip
            // returns.
            filterRepository.removeChip(chip, filters.getFilter(filterType).getOrNull())
            loadFilterChips()
        }
    }

    fun setDisplayView(displayView: DisplayView) {
        scope.launch {
            // No reload here: the preference observer set up below reacts to the stored name.
            appPreferencesStorage.setValueAsync(DisplayViewKeys.advertsDisplayViewKey, displayView.name)
        }
    }

    fun initialize(
        type: FilterConfig.FilterType,
        widgetInitializationDelegate: FilterChipsWidget.FilterChipsInitializer,
        analyticsData: () -> AnalyticsData
    ) {
        this.analyticsData = analyticsData
        this.filterType = type
        this.widgetInitializationDelegate = widgetInitializationDelegate
        // The first load runs before the subscriptions exist, so it does not wait for an apply
        // event.
        loadFilterChips()
        setUpOnApplyFilterChanges()
        setUpOnDisplayViewChanges()
    }

    private fun setUpOnApplyFilterChanges() {
        loadJob?.cancel()
        // Errors from the event flow are logged, and then collection stops for good.
        loadJob = filters.filterApplyEvents(filterType.getFilterTypeKey())
            .onEach { loadFilterChips() }
            .catch { ErrorLogger.e(it) }
            .launchIn(scope)
    }

    private fun setUpOnDisplayViewChanges() {
        displayViewJob?.cancel()
        // distinctUntilChanged skips reloads when the same display view name is written twice in a
        // row.
        displayViewJob = appPreferencesStorage.observeValue(DisplayViewKeys.advertsDisplayViewKey)
            .distinctUntilChanged()
            .onEach { loadFilterChips() }
            .catch { ErrorLogger.e(it) }
            .launchIn(scope)
    }
}
