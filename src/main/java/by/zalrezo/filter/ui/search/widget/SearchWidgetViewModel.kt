/*
 * Keeps the search bar's hint, text and filter-indicator flag in searchState, rebuilt from the
 * current Filter for the stored filter type. It also emits which modal screen to open, or clears
 * the search field, on request. init must run first: it sets the lateinit filterType and
 * isHomePage, builds the state once, and subscribes to apply events that rebuild it. Each action
 * collects the Filter flow from Filters.getFilter in viewModelScope and logs errors through
 * ErrorLogger. Parent category id 1000 switches text, hint, modal choice and clearing between the
 * search address and the plain query, and isHomePage also gates the address path.
 */
package by.zalrezo.filter.ui.search.widget

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.resources.R
import app.device.LocaleSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.ErrorLogger
import app.navigation.FilterConfig.FilterType
import app.resources.StringProvider

class SearchWidgetViewModel(
        private val resources: StringProvider,
        private val locale: LocaleSource,
        private val filters: Filters,
) : BaseViewModel() {
    val searchState = MutableStateFlow(initialState())
    /**
     * One extra buffer slot lets emit return without waiting for a slow collector; with no
     * collectors an event is not kept, since there is no replay.
     */
    val modalScreenEvents = MutableSharedFlow<ModalScreen>(extraBufferCapacity = 1)

    /**
     * Set by init or subscribeToFilterChanges; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterType: FilterType
    private var isHomePage: Boolean = false

    enum class ModalScreen {
        QUERY, ADDRESS
    }

    data class SearchState(
            val hint: String,
            val text: String?,
            val showFilterIndicator: Boolean,
    )

    fun init(filterType: FilterType, isHomePage: Boolean) {
        this.isHomePage = isHomePage
        this.filterType = filterType
        refreshSearchState()
        subscribeToFilterChanges(filterType)
    }

    private fun shouldShowFilterIndicator(filter: Filter): Boolean {
        // Only the FiltersType case leaves the company_ad parameter out when deciding the
        // indicator.
        val ignoredKeys = when (filterType) {
            is FilterType.FiltersType -> listOf("company_ad")
            else -> emptyList()
        }
        // True when hasActiveParameters reports nothing active outside ignoredKeys.
        return !filter.hasActiveParameters(excludeParams = ignoredKeys)
    }

    private fun refreshSearchState() {
        filters
                .getFilter(filterType.getFilterTypeKey())
                .onEach { filter ->
                    searchState.update {
                        // Replaces the whole state on each emission; the previous value passed to
                        // update is not used.
                        SearchState(
                                hint = buildHint(filter),
                                text = buildText(filter),
                                showFilterIndicator = shouldShowFilterIndicator(filter)
                        )
                    }
                }
                .catch { ErrorLogger.error(it) }
                .launchIn(viewModelScope)
    }

    fun setHomePage(isHomePage: Boolean) {
        // Rebuilds only on an actual change, since both hint and text depend on isHomePage.
        if(this.isHomePage!= isHomePage) {
            this.isHomePage = isHomePage
            refreshSearchState()
        }
    }

    fun showSearchScreen() {
        // Each Filter emission yields one modal event: ADDRESS for parent category 1000 off the
        // home page, otherwise QUERY.
        filters
                .getFilter(filterType.getFilterTypeKey())
                .onEach { filter ->
                    if (filter.getParentCategoryId() == 1000L && !isHomePage) {
                        modalScreenEvents.emit(ModalScreen.ADDRESS)
                    } else {
                        modalScreenEvents.emit(ModalScreen.QUERY)
                    }
                }.catch { ErrorLogger.error(it) }.launchIn(viewModelScope)
    }

    fun subscribeToFilterChanges(filterType: FilterType) {
        this.filterType = filterType
        filters
                .filterApplyEvents(filterType.getFilterTypeKey())
                .onEach { refreshSearchState() }
                .launchIn(viewModelScope)
    }


    fun clearSearchField() {
        // Parent category 1000 clears the search address and every other category clears the
        // query, regardless of isHomePage; suggestion info is cleared in both cases.
        filters
                .getFilter(filterType.getFilterTypeKey())
                .onEach { filter ->
                    if (filter.getParentCategoryId() == 1000L) {
                        filter.setSearchAddress(null, isTriggerChange = true)
                    } else {
                        filter.setSearchQuery(null, isTriggerChange = true)
                    }
                    filter.setSuggestionInfo(null)
                }
                .catch { ErrorLogger.error(it) }
                .launchIn(viewModelScope)
    }

    private fun buildHint(filter: Filter): String {
        val parameterValue = filter.parameterValues()["address"]
        val addressString = parameterValue?.label?.localizeString(locale)

        // Branch order matters: FiltersType and MarketFilterKind take their fixed hints first. The
        // address label is used only for BlackSearchType off the home page with category 1000 and
        // a non-empty localized label.
        return when {
            filterType is FilterType.FiltersType -> resources.getString(R.string.up_shop_search_placeholder)
            filterType  is FilterType.MarketFilterKind -> resources.getString(R.string.search_adverts_zalrezo_market)
            !isHomePage && filterType is FilterType.BlackSearchType && filter.getParentCategoryId() == 1000L && !addressString.isNullOrEmpty() -> addressString
            else -> resources.getString(R.string.search_adverts)
        }
    }

    private fun buildText(filter: Filter): String? {
        // Example: category 1000 with isHomePage false shows the searchAddress name, which may be
        // null; with isHomePage true the query is shown instead.
        return if (filter.getParentCategoryId() == 1000L && !isHomePage) {
            filter.searchAddress?.name
        } else {
            filter.query
        }
    }

    /**
     * Generic search hint with no text and no indicator, until the first Filter emission replaces
     * it.
     */
    private fun initialState() = SearchState(
            hint = resources.getString(R.string.search_adverts),
            text = null,
            showFilterIndicator = false
    )
}
