/*
 * Drives the search screen. It loads search forms for the typed query and applies the chosen
 * query, suggestion, history entry or category to the screen's filter. init must run before any
 * handler, and it merges three sources into one collection: query requests through searchEvents,
 * region-suggestion answers from RegionSuggestions, and the filter's own changes. A SearchForm
 * from that collection replaces searchForm, and a Unit sends a close. The click handlers change
 * the shared Filter in viewModelScope and then send a close on closeChannel, which the fragment
 * collects.
 */
package by.zalrezo.filter.ui.search

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.FilterConfig.FilterType
import app.prefs.RegionSuggestions
import app.storage4.MutableValueHolder
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.data.SearchForm
import by.zalrezo.filter.data.SearchFormRepository
import by.zalrezo.filter.data.history.SearchHistoryItem
import by.zalrezo.filter.data.history.SearchHistoryStorage
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.taxonomy.ParameterValue
import filter.region.ChangeSuggestionRegionModel
import java.net.URLEncoder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The search screen: loads the search form (history, text, region and category suggestions) for
 * the entered query and applies the chosen query or suggestion to the screen's filter. Every
 * apply ends the screen through [closeEvents].
 */
class SearchVM(
    private val searchFormRepository: SearchFormRepository,
    private val filterRepository: FilterRepository,
    private val searchHistoryStorage: SearchHistoryStorage,
    private val searchAnalytics: SearchAnalytics,
    private val analyticsTracker: AnalyticsTracker,
    private val regionSuggestions: RegionSuggestions,
    private val geoRepository: GeoRepository,
    private val bookingFilterStorage: MutableValueHolder<BookingFilterContent>,
) : ViewModel() {

    /**
     * The only request kind so far; transformLatest in init dispatches on it.
     */
    sealed class SearchEvent {
        data class SearchQueryRequested(val query: String) : SearchEvent()
    }

    /**
     * Set only in init; getFilter reads it, so a handler called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterType: FilterType

    /** The query the form was last requested for. */
    private var currentSearch: String = ""

    /**
     * A replay of 1 with DROP_OLDEST keeps only the newest request, and tryEmit always succeeds. A
     * subscriber that arrives late still receives that request. Typing a, ab and abc before
     * collection starts leaves only abc.
     */
    private val searchEvents = MutableSharedFlow<SearchEvent>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Null until the first form arrives.
     */
    private val searchFormState = MutableStateFlow<SearchForm?>(null)
    val searchForm: StateFlow<SearchForm?> = searchFormState.asStateFlow()

    /**
     * CONFLATED merges several close requests into one, and trySend does not fail while the
     * channel is open. receiveAsFlow hands each element to only one collector.
     */
    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    val closeEvents: Flow<Unit> = closeChannel.receiveAsFlow()

    /** A region the chosen suggestion is for: the screen asks whether to switch to it. */
    val regionChanges: Flow<String> get() = regionSuggestions.regionChanges

    /** The query the screen opens with: the filter's search query. */
    val query: String get() = currentSearch

    /**
     * Guards init so that a retained VM does not subscribe twice.
     */
    private var isInitialized = false

    fun init(filterType: FilterType) {
        if (isInitialized) return
        isInitialized = true
        this.filterType = filterType
        // A missing filter or query starts the search from an empty string.
        currentSearch = getFilter()?.query.orEmpty()

        // All three sources emit Any?, so forms and close signals share one collection.
        merge(
            searchEvents.transformLatest<SearchEvent, Any?> { event ->
                when (event) {
                    is SearchEvent.SearchQueryRequested -> emitSearchQueryEvents(this, this@SearchVM, event)
                }
            },
            regionSuggestions.suggestions.transform<ChangeSuggestionRegionModel, Any?> { model ->
                emitSuggestionRegionEvents(this, this@SearchVM, model)
            },
            // Each change of the filter (the title-search switch) reloads the form.
            filterRepository.observeFilter(filterType.getFilterTypeKey())
                .flatMapLatest { it.getChangeFlow() }
                .transform<Filter.FilterChange, Any?> { change ->
                    emitSearchByTitleEvents(this, this@SearchVM, change.filter, currentSearch)
                },
        ).onEach { result ->
            when (result) {
                is SearchForm -> searchFormState.value = result
                // Unit is matched by equality; null and values of any other type fall through
                // unused.
                Unit -> closeChannel.trySend(Unit)
            }
        }.catch {
            // catch sits upstream of launchIn, so an exception from any source is logged and the
            // merged flow then completes.
            logSetUpSearchError(it)
        }.launchIn(viewModelScope)

        // The first request uses the filter's query; the replay keeps it until transformLatest
        // subscribes.
        searchEvents.tryEmit(SearchEvent.SearchQueryRequested(currentSearch))
    }

    fun onQueryChanged(query: String) {
        // transformLatest cancels the work for the previous query, so only the newest edit's
        // result reaches the form.
        searchEvents.tryEmit(SearchEvent.SearchQueryRequested(query))
    }

    fun loadSuggestionsFor(query: String): Flow<SearchForm> {
        // Recorded before loading, so later clicks report this text as the query before the
        // suggestion.
        currentSearch = query
        return searchFormRepository.getSearchForm(query, filterType)
            .catch {
                logSetUpSearchError(it)
                // A failed load becomes a form whose only item is ErrorItem, which the screen
                // shows as the general error.
                emit(SearchForm(listOf(SearchForm.SearchFormItem.ErrorItem), false, filterType))
            }
    }

    /** The entered query itself is searched for. */
    fun onSearchSubmitted(query: String) {
        // Without a filter nothing happens, and the screen stays open.
        val filter = getFilter() ?: return
        viewModelScope.launch {
            try {
                searchAnalytics.trackSearchButtonClick()
                // Blank text clears the search query, and processFilter then stores no history
                // entry. processFilter reads filter.query, so it must run after this line.
                filter.setSearchQuery(query.takeIf { it.isNotBlank() }, false)
                processFilter(filter)
                // No suggestion is passed, so suggestionWasChosen is false.
                filter.setSuggestionInfo(buildSuggestionInfo(query, null, null))
                filter.emitChange()
                closeChannel.trySend(Unit)
            } catch (e: Exception) {
                // Any failure above skips the close and keeps the screen open.
                logSearchButtonError(e)
            }
        }
    }

    fun onSuggestionClick(item: SearchForm.SearchFormItem.SearchQuerySuggestion) {
        val filter = getFilter() ?: return
        viewModelScope.launch {
            // The URL query carries the suggestion text and, when there is one, its category; the
            // rank is the item's position among the suggestion rows.
            filter.applySuggestionClick(
                null,
                toUrlQuery(item.text, item.category),
                this@SearchVM,
                buildSuggestionInfo(currentSearch, item.text, suggestionRank(item)),
            )
            // Set after the suggestion is applied and before the screen closes.
            filter.setSuggesterType(Filter.SearchSuggesterType.QUERY_ONLY)
            closeChannel.trySend(Unit)
        }
    }

    /** The suggestion is applied once [RegionSuggestions.suggestions] reports the region choice. */
    fun onRegionSuggestionClick(item: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion) {
        // Only hands the item over; nothing is applied to the filter here.
        regionSuggestions.bindData(item)
    }

    fun confirmRegion(isDoNotAskSelected: Boolean, changeRegion: Boolean) {
        regionSuggestions.confirmRegion(isDoNotAskSelected, changeRegion)
    }

    /**
     * Cold, so nothing is applied until the flow is collected. Without a filter it completes
     * without emitting; otherwise it emits one Unit after applying.
     */
    fun changeSuggestionFlow(model: ChangeSuggestionRegionModel): Flow<Unit> = flow {
        val filter = getFilter() ?: return@flow
        val suggestion = model.suggestion
        // With the region switched, the query without the region words is searched in it.
        val text = if (model.changeSuggestionRegion) suggestion.modifiedText else suggestion.text
        // The region is written to the filter only when the user chose to switch to it.
        val additionalFilterAction: ((Filter) -> Unit)? =
            if (model.changeSuggestionRegion) { it -> regionSuggestions.applyFilter(it) } else null
        // Example: with do-not-ask selected and the region declined, the original text is used, no
        // region action runs, popupWasShown is false, wasChosen is false and notToShowAgain is
        // true.
        filter.applySuggestionClick(
            additionalFilterAction,
            toUrlQuery(text, suggestion.category),
            this@SearchVM,
            buildSuggestionInfo(currentSearch, text, suggestionRank(suggestion)).copy(
                suggestionRegionWasShown = true,
                suggestionRegionPopupWasShown = !model.isDoNotAskSelected,
                suggestionRegionWasChosen = model.changeSuggestionRegion,
                notToShowSuggestionRegionAgain = model.isDoNotAskSelected,
            ),
        )
        filter.setSuggesterType(Filter.SearchSuggesterType.QUERY_ONLY)
        emit(Unit)
    }

    fun onHistoryClick(item: SearchForm.SearchFormItem.History) {
        val filter = getFilter() ?: return
        viewModelScope.launch {
            // The origin is set first, so the filter already holds it when the history query is
            // applied.
            filter.setQueryOrigin(Filter.QueryOrigin.PREVIOUSLY_SEARCHED)
            // The filter query that processFilter stored is applied as it was saved, and no
            // suggestion info is sent.
            filter.applySuggestionClick(null, item.searchHistorySuggester.filterQuery, this@SearchVM, null)
            closeChannel.trySend(Unit)
        }
    }

    fun onRecommendedCategoryClick(item: SearchForm.SearchFormItem.RecommendedCategory) {
        val filter = getFilter() ?: return
        viewModelScope.launch {
            try {
                // substringAfter('?') keeps only the query part, so "/list?cat=5&x=1" gives
                // "cat=5&x=1". With no '?', the whole string is used.
                filter.applySuggestionClick(
                    null,
                    item.params.substringAfter('?'),
                    this@SearchVM,
                    buildSuggestionInfo(currentSearch, item.title, null),
                )
                filter.setSuggesterType(Filter.SearchSuggesterType.CATEGORY_AND_QUERY)
                closeChannel.trySend(Unit)
            } catch (e: Exception) {
                // A failure leaves the screen open.
                logRecommendedCategoryError(e)
            }
        }
    }

    fun onOtherCategoryClick(item: SearchForm.SearchFormItem.OtherCategory) {
        val filter = getFilter() ?: return
        viewModelScope.launch {
            // The current typed text is applied together with the chosen category.
            filter.applySuggestInCategoryText(currentSearch, item, this@SearchVM)
            closeChannel.trySend(Unit)
        }
    }

    fun onSearchByTitleChecked(isChecked: Boolean) {
        val filter = getFilter() ?: return
        // Unlike the other handlers, this one does not close the screen.
        filter.applySearchByTitle(isChecked)
        filter.emitChange()
    }

    fun onClearHistory() {
        viewModelScope.launch {
            // After clearing, the same query is requested again so the form is rebuilt.
            searchHistoryStorage.clear(filterType)
            searchEvents.tryEmit(SearchEvent.SearchQueryRequested(currentSearch))
        }
    }

    /**
     * Stores the filter's search in the search history: the query with the chosen category and
     * region, and the filter as a URL query that is applied again from the history.
     */
    suspend fun processFilter(filter: Filter) {
        // With a null or blank query, nothing is stored.
        val query = filter.query?.takeIf { it.isNotBlank() } ?: return
        // Null parameter values are dropped and every value is URL-encoded; the typed query
        // overrides any existing query entry. Example: cat=5, region=null and the query "flat 2"
        // give "cat=5&query=flat+2".
        val filterQuery = (filter.getQueryParams() + ("query" to query)).entries
            .mapNotNull { (name, value) -> value?.let { "$name=${URLEncoder.encode(it, "UTF-8")}" } }
            .joinToString("&")
        val parameters = filter.parameterValues()
        // Falls back to the parent category when no single category is selected.
        val category = selectedLabel(parameters["category"]) ?: selectedLabel(parameters["parent_category"])
        searchHistoryStorage.addSearchHistoryItem(
            SearchHistoryItem(query, category, selectedLabel(parameters["region"]), filterQuery),
            filterType
        )
    }

    /**
     * Only a single selected value has a label; any other parameter kind gives null.
     */
    private fun selectedLabel(parameterValue: ParameterValue?) =
        (parameterValue as? ParameterValue.SingleValue)?.single?.labels

    private fun getFilter(): Filter? = filterRepository.getFilter(filterType.getFilterTypeKey())

    /**
     * The text is URL-encoded and the category is appended as given, so "two rooms" with category
     * 12 gives "query=two+rooms&cat=12".
     */
    private fun toUrlQuery(text: String, category: String?): String =
        "query=${URLEncoder.encode(text, "UTF-8")}" + (category?.let { "&cat=$it" } ?: "")

    /**
     * The position is counted among suggestion rows only, so for [Title, suggestion A, History,
     * suggestion B], B gets 1. An item not in the current form gives null, and so does a missing
     * form.
     */
    private fun suggestionRank(item: SearchForm.SearchFormItem): Int? =
        searchFormState.value?.items
            ?.filter {
                it is SearchForm.SearchFormItem.SearchQuerySuggestion ||
                    it is SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion
            }
            ?.indexOf(item)
            ?.takeIf { it >= 0 }

    /**
     * suggestionList joins the repository's suggestion texts with commas and is null when
     * getSuggestionTexts returns null.
     */
    private fun buildSuggestionInfo(query: String, suggestion: String?, rank: Int?) = Filter.SuggestionInfo(
        suggestionWasShown = searchFormRepository.hasSuggestions(),
        suggestionWasChosen = suggestion != null,
        queryBeforeSuggestion = query,
        suggestion = suggestion,
        suggestionRank = rank,
        suggestionList = searchFormRepository.getSuggestionTexts()?.joinToString(","),
    )
}
