/*
 * Holds a search query and string parameters for suggested categories.
 */
package by.zalrezo.filter.ui.widget.chips

data class SuggestedCategoriesFilterParams(
    val params: Map<String, String>,
    val searchQuery: String?
)
