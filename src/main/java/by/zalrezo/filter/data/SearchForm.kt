/*
 * Holds one state of a search form: the ordered rows to show, whether the search button is
 * enabled, and the filter type. Each row is a SearchFormItem subtype that carries its own display
 * data and passes a string id, built from that data, to the shared base class.
 */
package by.zalrezo.filter.data

import androidx.compose.ui.text.AnnotatedString
import app.filter.items.TitleModel
import app.navigation.FilterConfig
import by.zalrezo.filter.data.history.SearchHistoryItem
import by.zalrezo.filter.ui.widget.chips.data.FilterChips

data class SearchForm(
    val items: List<SearchFormItem>,
    val isSearchButtonEnabled: Boolean,
    val filterType: FilterConfig.FilterType,
) {
    /**
     * The id comes from each subtype's constructor, either as a fixed literal or from content
     * fields, so rows with equal content get equal ids.
     */
    sealed class SearchFormItem(val id: String) {
        // Item identified only by its id
        class Simple(id: String) : SearchFormItem(id)

        /**
         * The id is the text alone, so two suggestions that differ only in category or styling
         * share an id.
         */
        data class SearchQuerySuggestion(val text: String,
                                         val category: String?,
                                         val annotatedString: AnnotatedString) : SearchFormItem(text)

        data class SearchQuerySuggestionWithRegion(val text: String,
                                                   val location: String,
                                                   val modifiedText: String,
                                                   val areaId: Long?,
                                                   val regionId: Long?,
                                                   val category: String?) : SearchFormItem(text)

        data class SearchHistoryTitle(val res: Int) : SearchFormItem("search_in_title")

        /**
         * The id joins title and subtitle with no separator, so "ab" plus "c" and "a" plus "bc"
         * both give "abc".
         */
        data class History(val title: String, val subtitle: String, val searchHistorySuggester: SearchHistoryItem) : SearchFormItem(title + subtitle)

        /**
         * For example, category "Cars" with categoryId 12 gives the id "Cars12".
         */
        data class OtherCategory(val category: String, val categoryId: Long, val count: Int, val isSelectedCategory: Boolean = false) : SearchFormItem(category + categoryId)

        data class RecommendedCategory(val icon: Int,
                                       val title: String,
                                       val path: String,
                                       val params: String,
                                       val iconColor: Int) : SearchFormItem(path)

        data class SearchByTitle(val isChecked: Boolean) : SearchFormItem("search_by_title")

        data class Title(val data: TitleModel.Data) : SearchFormItem(data.title)

        data class ChipsItem constructor(
            val text: String,
            val chips: List<FilterChips.Chip>,
            val minValue: Int,
            val maxValue: Int) : SearchFormItem("")

        /**
         * Singleton row with a fixed id, so every occurrence shares the same id.
         */
        object ErrorItem : SearchFormItem("error")

        object PlaceholderItem : SearchFormItem("placeholder")

    }
}
