/*
 * Holds a suggestion's label with an optional category id and parent id.
 */
package app.suggestion

data class SuggestionValue(val categoryId: Int?, val parentId: Int?, val label: String)
