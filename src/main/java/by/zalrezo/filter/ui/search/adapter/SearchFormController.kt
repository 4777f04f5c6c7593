/*
 * Turns a SearchForm's item list into Epoxy rows for the search screen. setData stores the form
 * and requests a rebuild, and buildModels then walks the stored items in order, adding one row for
 * each item according to its subtype. Most rows are Epoxy models wired to the single listener,
 * while the two query-suggestion kinds are Compose content wrapped through
 * zalrezoComposableInterop. SearchFormListener merges every row's listener interface with two
 * suggestion callbacks, so one object receives all row events.
 */
package by.zalrezo.filter.ui.search.adapter

import by.zalrezo.filter.data.SearchForm
import by.zalrezo.filter.ui.widget.chips.adapter.SearchChipsController
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import app.filter.items.ErrorModel
import app.filter.items.RecommendedCategoryModel
import app.filter.items.SearchByTitleModel
import app.filter.items.SearchByTitleViewModel
import app.filter.items.SearchDividerViewModel
import app.filter.items.SearchErrorModel
import app.filter.items.SearchHistorySuggestModel
import app.filter.items.SearchHistorySuggesterModel
import app.filter.items.SearchHistoryModel as SearchHistoryTitleModel
import app.filter.items.SearchHistoryModel_ as SearchHistoryTitleViewModel
import app.filter.items.SearchNoResultModel
import app.filter.items.SearchTitleViewModel
import app.filter.items.SelectedCategoryModel
import app.filter.items.SuggestInCategoryModel
import app.filter.items.SuggestInCategoryTextViewModel
import app.filter.items.SuggestRecommendedCategoryModel
import app.filter.items.SuggestSelectedCategoryModel
import search.suggestions.SearchQuerySuggestionView
import search.suggestions.SuggestionWithRegionView
import app.theme.tokens.ZalrezoTheme as AppTheme

class SearchFormController(private val listener: SearchFormListener) :
    EpoxyController() {

    /**
     * Written only by setData and read during each build; null means there is nothing to show.
     */
    private var searchForm: SearchForm? = null

    override fun buildModels() {
        // A null form or a null item list adds no models, so the rebuilt list is empty.
        val searchForm = searchForm ?: return
        val items = searchForm.items ?: return

        // Rows appear in the order of items, and each row's Epoxy id comes from the item id, so
        // ids must be distinct within one build for diffing to match rows.
        items.forEach { filtersItem ->
            when (filtersItem) {
                is SearchForm.SearchFormItem.ErrorItem -> {
                    SearchErrorModel().apply {
                        id(filtersItem.id)
                        setListener(listener)
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.OtherCategory -> {
                    SuggestInCategoryTextViewModel().apply {
                        id(filtersItem.id)
                        setItem(filtersItem)
                        setListener(listener)
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.ChipsItem ->
                    SuggestSelectedCategoryModel().apply {
                        id(filtersItem.id)
                        setItem(filtersItem)
                        setListener(listener)
                    }.also(::add)

                is SearchForm.SearchFormItem.SearchHistoryTitle ->
                    SearchHistoryTitleViewModel().apply {
                        id(filtersItem.id)
                        setItem(filtersItem)
                        setListener(listener)
                    }.also(::add)

                is SearchForm.SearchFormItem.Title -> {
                    SearchTitleViewModel().apply {
                        id(filtersItem.id)
                        // Title rows get their data assigned directly and no listener, so they
                        // raise no events.
                        data = filtersItem.data
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.RecommendedCategory -> {
                    SuggestRecommendedCategoryModel().apply {
                        id(filtersItem.id)
                        // This model takes its item and listener through setFilterItem and
                        // setFilterListener rather than setItem and setListener.
                        setFilterItem(filtersItem)
                        setFilterListener(listener)
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.SearchQuerySuggestion -> {
                    // The string prefix keeps Compose row ids apart from the other rows: an item
                    // with id 5 gets "search_query+suggestion_5", while the region variant below
                    // gets "search_query+suggestion_with_region_5".
                    zalrezoComposableInterop(
                        "search_query+suggestion_${filtersItem.id}",
                    ) {
                        AppTheme {
                            // Reads the controller field at composition time, not the local taken
                            // when the build started, so it reflects the form last passed to
                            // setData and may be null.
                            val filterType = this@SearchFormController.searchForm?.filterType
                            SearchQuerySuggestionView(
                                searchQuerySuggestion = filtersItem,
                                filterType = filterType,
                                onItemClick = { listener.onSuggestionClick(it) }
                            )
                        }
                    }
                }

                is SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion -> {
                    zalrezoComposableInterop(
                        "search_query+suggestion_with_region_${filtersItem.id}",
                    ) {
                        AppTheme {
                            SuggestionWithRegionView(
                                item = filtersItem,
                                onClick = { listener.onRegionSuggestionClick(it) }
                            )
                        }
                    }
                }

                is SearchForm.SearchFormItem.SearchByTitle -> {
                    // Only the item's isChecked flag is copied into the row's SearchByTitleData.
                    SearchByTitleViewModel().apply {
                        id(filtersItem.id)
                        setTitleData(
                            SearchByTitleModel.SearchByTitleData(
                                isChecked = filtersItem.isChecked
                            )
                        )
                        setListener(listener)
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.History -> {
                    SearchHistorySuggesterModel().apply {
                        id(filtersItem.id)
                        setSuggest(filtersItem)
                        setListener(listener)
                    }.also(::add)
                }

                is SearchForm.SearchFormItem.Simple ->
                    SearchDividerViewModel().apply {
                        id(filtersItem.id)
                    }.also(::add)

                // PlaceholderItem is matched as a single object rather than by type, and it shows
                // the no-result row.
                SearchForm.SearchFormItem.PlaceholderItem ->
                    SearchNoResultModel().apply {
                        id(filtersItem.id)
                    }.also(::add)
            }
        }
    }

    fun setData(searchForm: SearchForm?) {
        this.searchForm = searchForm
        // buildModels runs after this call and reads the field, not this argument; passing null
        // clears every row.
        requestModelBuild()
    }

    /**
     * One implementation must handle every row type's callbacks, because buildModels passes the
     * same listener to each model.
     */
    interface SearchFormListener :
        SuggestInCategoryModel.SuggestListener,
        SearchHistorySuggestModel.SearchHistoryListener,
        SearchHistoryTitleModel.SearchHistoryClearListener,
        SearchByTitleModel.SearchByTitleListener,
        RecommendedCategoryModel.RecommendedCategoryListener,
        SelectedCategoryModel.SelectedCategoryListener,
        SearchChipsController.SearchChipListener,
        ErrorModel.ErrorListener {

        /**
         * The Compose suggestion rows call these two methods directly from their click lambdas
         * instead of going through a model listener.
         */
        fun onSuggestionClick(item: SearchForm.SearchFormItem.SearchQuerySuggestion)

        fun onRegionSuggestionClick(item: SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion)
    }
}
