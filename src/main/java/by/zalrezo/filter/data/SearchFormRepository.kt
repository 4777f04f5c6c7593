/*
 * Builds the search screen's form as a one-shot Flow of SearchForm, run on the IO dispatcher. A
 * non-blank query gathers suggestion items that depend on the filter type, then reads an adverts
 * count to decide whether the count is shown. A null or blank query goes to search history
 * instead. Every helper appends to one shared mutable list, so the order of the calls in
 * getSearchForm is the order of the items on screen. Text suggestions from the latest successful
 * response are cached in a field and read back through getSuggestionTexts and hasSuggestions.
 */
package by.zalrezo.filter.data

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.FilterComposer
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.history.SearchHistoryStorage
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.SearchQuerySuggest
import by.zalrezo.searchapi.backend.entity.SearchQuerySuggestParamValue
import by.zalrezo.searchapi.backend.entity.Suggest
import by.zalrezo.searchapi.backend.entity.TextSpan
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import app.category.CategoryIconMapper
import app.device.LocaleSource
import app.filter.format.FilterLabels
import app.filter.items.TitleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger
import app.navigation.FilterConfig
import app.resources.StringProvider

class SearchFormRepository(
    private val defaultSearchRepository: DefaultSearchRepository,
    private val searchHistoryStorage: SearchHistoryStorage,
    private val dispatchers: DispatcherProvider,
    private val res: StringProvider,
    private val appLocale: LocaleSource,
    private val filters: Filters,
    private val getAdvertsCountInteractor: GetAdvertsCountInteractor,
) {

    /**
     * Cache of the last text suggestions, written only by addAddTextSuggestions. An empty or
     * missing result sets it to null, and a failed request leaves the previous value unchanged.
     */
    private var suggestions: List<SearchQuerySuggest>? = null

    /**
     * Span bounds are inclusive at both ends, so a span with begin 2 and end 4 marks indices 2, 3
     * and 4. Any one matching span is enough.
     */
    private fun isSpannable(symbolIndex: Int, spanList: List<TextSpan>): Boolean {
        spanList.forEach { span ->
            if (symbolIndex in span.begin..span.end) return true
        }
        return false
    }

    /**
     * Pairs each character of a suggestion with its highlight flag, so buildHighlightedText can
     * style the text one character at a time.
     */
    private data class SpannableSymbol(val symbol: Char, val isSpannable: Boolean)

    /**
     * Returns a cold flow that emits exactly one SearchForm for each collection, and every network
     * and storage call runs again on each collect.
     */
    fun getSearchForm(query: String?, filterType: FilterConfig.FilterType): Flow<SearchForm> {
        return flow {
            val formItems = mutableListOf<SearchForm.SearchFormItem>()
            var isAdvertsCountVisible = false

            // A query of only spaces counts as blank and takes the history branch.
            // addSearchHistoryItems then returns early because the query is not empty, so the form
            // comes out with no items.
            if (!query.isNullOrBlank()) {

                // Text suggestions come before recommended categories, which sets their order in
                // the list.
                if (filterType is FilterConfig.FilterType.BlackSearchType || filterType is FilterConfig.FilterType.MarketFilterKind) {
                    addAddTextSuggestions(formItems, query, filterType)
                    addSuggestsInCategoryTitle(formItems, query, filterType)
                }

                if (filterType is FilterConfig.FilterType.FiltersType) {
                    addSuggestsInCategoryText(formItems, query, filterType)
                }

                // Only used to check whether any categories exist. For FiltersType this repeats
                // the same suggestions request that addSuggestsInCategoryText already made.
                val categories = getSuggestedCategories(query, filterType)
                val hasCategories = categories.isNotEmpty()
                // first() takes only the first value the count flow emits and then stops
                // collecting it.
                val advertsCount = getAdvertsCountInteractor.getAdvertsCount(
                    filterType.getFilterTypeKey(),
                    query,
                    paramKeysToConsider = listOf("query", "b2c")
                ).first()

                // A null count is treated as zero, so the count is hidden.
                isAdvertsCountVisible = (advertsCount ?: 0) > 0
                // The placeholder appears only when no helper added an item and no categories were
                // found.
                if (formItems.isEmpty() && !hasCategories) formItems.add(SearchForm.SearchFormItem.PlaceholderItem)

            } else {
                addSearchHistoryItems(formItems, query, filterType)
            }

            emit(SearchForm(formItems, isAdvertsCountVisible, filterType))

        }.flowOn(dispatchers.io)
    }

    /**
     * Returns null when nothing is cached. Otherwise it returns the texts in response order.
     */
    fun getSuggestionTexts(): List<String>? {
        return suggestions?.map { it.text }
    }

    private suspend fun addAddTextSuggestions(
        formItems: MutableList<SearchForm.SearchFormItem>,
        query: String?,
        filterType: FilterConfig.FilterType
    ) {
        if (query == null) return

        // If the filter flow's first value is null, searchId is null and the request is still
        // sent.
        val searchId = filters.getFilter(filterType.getFilterTypeKey()).first()?.queryLabel

        defaultSearchRepository.getTextSuggestions(query, searchId)
            .onSuccess { response ->
                val suggests = response.result?.suggestions
                // onSuccess is inline, so this return exits addAddTextSuggestions itself, not just
                // the lambda. No divider is added.
                if (suggests.isNullOrEmpty()) {
                    suggestions = null
                    return
                }

                suggestions = response.result?.suggestions
                // The divider is added once, before any suggestion items from this response.
                formItems.add(SearchForm.SearchFormItem.Simple(DIVIDER_TEXT_SUGGESTIONS))
                response.result?.suggestions?.forEach { suggest ->
                    // Suggestions that carry a region parameter are shown as region suggestions
                    val regionParams = suggest.params?.filter { it.name == "rgn" }
                    // A suggestion with two "rgn" params gives two region items and no plain text
                    // item.
                    if (!regionParams.isNullOrEmpty()) {
                        regionParams.forEach { param ->
                            formItems.add(toRegionSuggestion(param.value, suggest.preferredCategory))
                        }
                    } else {
                        formItems.add(toTextSuggestion(suggest))
                    }
                }
            }.onFailure {
                ErrorLogger.log(it)
            }
    }

    private suspend fun addSearchHistoryItems(
        formItems: MutableList<SearchForm.SearchFormItem>,
        query: String?,
        filterType: FilterConfig.FilterType
    ) {
        // Only these two filter types keep history. Membership uses equality against the type
        // objects.
        if (filterType !in listOf(
                FilterConfig.FilterType.BlackSearchType,
                FilterConfig.FilterType.MarketFilterKind
            )
        ) return
        // Only a null or empty query shows history. The caller's blank check lets whitespace-only
        // queries through to here, and they stop at this line.
        if (!query.isNullOrEmpty()) return

        val historyItems = searchHistoryStorage.getSearchHistoryItems(filterType)
        if (historyItems.isEmpty()) return

        // The guard above lets only the two listed types get this far.
        val titleResId = when (filterType) {
            FilterConfig.FilterType.BlackSearchType -> R.string.filter_search_history_title
            FilterConfig.FilterType.MarketFilterKind -> R.string.filter_search_history_title_zalrezo_market
            else -> R.string.filter_search_history_title
        }

        formItems.add(SearchForm.SearchFormItem.SearchHistoryTitle(titleResId))

        // Each stored entry becomes one row: its query as the title and its category and location
        // as the subtitle. The entry itself is kept so it can be restored later.
        historyItems.forEach { item ->
            formItems.add(
                SearchForm.SearchFormItem.History(
                    title = item.query,
                    subtitle = FilterLabels.formatCategoryWithLocation(
                        resourcesProvider = res,
                        appLocale = appLocale,
                        category = item.category,
                        location = item.location
                    ),
                    searchHistorySuggester = item
                )
            )
        }
    }

    private suspend fun addSuggestsInCategoryText(
        formItems: MutableList<SearchForm.SearchFormItem>,
        query: String?,
        filterType: FilterConfig.FilterType
    ) {
        // Missing query or missing filter adds nothing.
        if (query.isNullOrEmpty()) return
        val filter = filters.getFilter(filterType.getFilterTypeKey()).first() ?: return
        val searchByTitle = filter.isSearchByTitle
        val requestParams = buildRequestParams(filter, filterType)

        val suggestionsState = defaultSearchRepository.getSearchSuggestions(query, requestParams, filter.queryLabel)
        // Any state other than Data, such as an error, adds nothing.
        if (suggestionsState is DefaultSearchRepository.SuggestionsState.Data) {
            val categories = suggestionsState.suggestJsons.map {
                SearchForm.SearchFormItem.OtherCategory(
                    category = it.name,
                    categoryId = it.categoryId,
                    count = it.count
                )
            }
            // The header and the search-by-title toggle appear only when at least one category
            // came back.
            if (categories.isEmpty()) return
            // The header text comes from resources with 0 as the second value in its title model.
            formItems.add(
                SearchForm.SearchFormItem.Title(
                    data = TitleModel.Data(
                        res.getString(R.string.filter_found_in_ads_text),
                        0
                    )
                )
            )
            // The toggle starts from the filter's current search-by-title setting.
            formItems.add(
                SearchForm.SearchFormItem.SearchByTitle(
                    isChecked = searchByTitle
                )
            )
            categories.forEach { formItems.add(it) }
        }
    }

    private suspend fun addSuggestsInCategoryTitle(
        formItems: MutableList<SearchForm.SearchFormItem>,
        query: String?,
        filterType: FilterConfig.FilterType
    ) {
        if (query == null) return

        val searchId = filters.getFilter(filterType.getFilterTypeKey()).first()?.queryLabel
        // Any exception yields null here, so category suggestions fail without adding items.
        val suggestions = getCategorySuggestions(query, searchId)

        if (suggestions.isNullOrEmpty()) return

        // At most the first three suggestions are shown.
        suggestions.take(3).forEach { suggest ->

            val prnParam = FilterComposer.parseQuery(suggest.url.substringAfter('?'))["prn"]?.getOrNull(0)
            val categoryId = (prnParam?.toLongOrNull() ?: 0L)
            val categoryIconId = CategoryIconMapper.getRegularIcon(categoryId)

            // A path of ["Electronics", "Phones"] becomes "Electronics > Phones". A null path
            // gives an empty string.
            val categoryText = suggest.path?.joinToString(" > ") ?: ""

            // Market uses the ecom colour. Every other type uses the green colour.
            val categoryColor = when (filterType) {
                FilterConfig.FilterType.MarketFilterKind -> UiR.color.ecom
                FilterConfig.FilterType.BlackSearchType -> UiR.color.zalrezo_green
                else -> UiR.color.zalrezo_green
            }

            formItems.add(
                SearchForm.SearchFormItem.RecommendedCategory(
                    categoryIconId,
                    suggest.text,
                    categoryText,
                    suggest.url,
                    categoryColor
                )
            )
        }
    }

    private fun toTextSuggestion(textSuggest: SearchQuerySuggest): SearchForm.SearchFormItem {
        return SearchForm.SearchFormItem.SearchQuerySuggestion(
            text = textSuggest.text,
            category = textSuggest.preferredCategory,
            annotatedString = buildHighlightedText(textSuggest.text, textSuggest.textSpan)
        )
    }

    /**
     * With text "phone" and one span from 0 to 1, "ph" is bold and "one" is plain. Each bold
     * character is appended in its own style block.
     */
    private fun buildHighlightedText(text: String, spanList: List<TextSpan>?): AnnotatedString {
        if (spanList == null) return buildAnnotatedString { append(text) }
        val spannedSymbols = text.mapIndexed { index, symbol ->
            SpannableSymbol(symbol, isSpannable(index, spanList))
        }
        return buildAnnotatedString {
            spannedSymbols.forEach { spannableSymbol ->
                if (spannableSymbol.isSpannable) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(spannableSymbol.symbol)
                    }
                } else {
                    append(spannableSymbol.symbol)
                }
            }
        }
    }

    private fun toRegionSuggestion(
        params: SearchQuerySuggestParamValue,
        category: String?
    ): SearchForm.SearchFormItem {
        // Picks the localized area name for appLocale, and falls back to an empty string if none
        // is found.
        var areaName = localizeString(
            LocalizedValue(params.paramValues.areaNameBy, params.paramValues.areaNameRu), appLocale
        ) ?: ""
        var regionName = ""

        localizeString(
            LocalizedValue(params.paramValues.regionNameBy, params.paramValues.regionNameRu), appLocale
        )?.let {
            regionName = it
        }
        // The "other cities" area is shown together with the formatted full region name. Otherwise
        // an empty area name is replaced by the region name, which may itself be empty.
        if (areaName == res.getString(R.string.filter_search_change_region_other_cities)) {
            val fullRegionName = res.getFormattedString(
                R.string.filter_search_change_region_full_region_name,
                regionName
            )
            areaName = res.getFormattedString(
                R.string.filter_search_change_region_divider_for_area_and_region,
                areaName,
                fullRegionName
            )
        } else {
            if (areaName.isEmpty()) areaName = regionName
        }
        // The item keeps both the original and the modified request, so the UI can offer either
        // one.
        return SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion(
            params.originalRequest,
            areaName,
            params.modifiedRequest,
            params.paramValues.areaId,
            params.paramValues.regionId,
            category
        )
    }

    private suspend fun getCategorySuggestions(
        query: String?,
        searchId: String?
    ): List<Suggest>? {
        // Any exception is caught and turned into null, which callers treat the same as no
        // suggestions.
        return try {
            defaultSearchRepository.getCategorySuggests(
                query = query.orEmpty(),
                searchId = searchId,
            ).result?.suggestions
        } catch (ex: Exception) {
            null
        }
    }

    private fun buildRequestParams(
        filter: Filter,
        filterType: FilterConfig.FilterType
    ): Map<String, String> {
        // Region and area values are left out for the market type. For other types they go in
        // under "rgn" and "ar".
        val requestParams = mutableMapOf<String, String>()
        val regionDisplayValue = filter.parameterValues()["region"]?.displayValue
        if (regionDisplayValue != null && filterType != FilterConfig.FilterType.MarketFilterKind) {
            requestParams["rgn"] = regionDisplayValue
        }
        val areaDisplayValue = filter.parameterValues()[Filters.AreaHackConfig.areaHack]?.displayValue
        if (areaDisplayValue != null && filterType != FilterConfig.FilterType.MarketFilterKind) {
            requestParams["ar"] = areaDisplayValue
        }
        // The filter's query map is copied last, so its entries overwrite "rgn" or "ar" if it uses
        // the same keys.
        requestParams.putAll(filter.getQueryMap())
        return requestParams
    }

    /**
     * Makes the same request as addSuggestsInCategoryText but only returns the mapped categories
     * and adds nothing to the form. It returns an empty list on a missing query, a missing filter
     * or a non-Data state.
     */
    private suspend fun getSuggestedCategories(
        query: String?,
        filterType: FilterConfig.FilterType
    ): List<SearchForm.SearchFormItem.OtherCategory> {
        if (query.isNullOrEmpty()) return emptyList()
        val filter = filters.getFilter(filterType.getFilterTypeKey()).first() ?: return emptyList()
        val requestParams = buildRequestParams(filter, filterType)

        val suggestionsState = defaultSearchRepository.getSearchSuggestions(query, requestParams, filter.queryLabel)
        if (suggestionsState is DefaultSearchRepository.SuggestionsState.Data) {
            return suggestionsState.suggestJsons.map {
                SearchForm.SearchFormItem.OtherCategory(
                    category = it.name,
                    categoryId = it.categoryId,
                    count = it.count
                )
            }
        }
        return emptyList()
    }

    /**
     * True only when the cache holds at least one suggestion. An empty response resets the cache
     * to null, so it reads as false.
     */
    fun hasSuggestions(): Boolean = suggestions.isNullOrEmpty().not()

    companion object {
        // Key of the divider item that separates the text suggestions.
        private const val DIVIDER_TEXT_SUGGESTIONS = "dividerTextSuggestions"
    }
}
