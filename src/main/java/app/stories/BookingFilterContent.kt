/*
 * Filter panel content: a title, a description, a list of chips and a filters-indicator flag.
 */
package app.stories

data class BookingFilterContent(
    val title: String,
    val description: String,
    val chips: List<BookingChips> = emptyList(),
    val showFiltersIndicator:Boolean = false
){
    companion object{
        /**
         * Shared blank instance with empty strings, no chips and the indicator off.
         */
        val EMPTY = BookingFilterContent("","", emptyList(),false)
    }
}
