/*
 * A suggestion label with a category id and a parent id, both nullable.
 */
package by.zalrezo.solranor.ui.data

data class SuggestionValue(
        val categoryId: Int?,
        val parentId: Int?,
        val label: String)
