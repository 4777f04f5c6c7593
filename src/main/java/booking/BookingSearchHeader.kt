package booking

import app.stories.BookingChips

/**
 * The header above a booking search: the address as title, the dates and guests as subtitle, the
 * chips of the chosen booking parameters and whether any filter is set.
 */
data class BookingSearchHeader(
    val mainTitle: String,
    val subtitle: String,
    val chips: List<BookingChips>,
    val isFilterApplied: Boolean
) {
    companion object {
        /**
         * The header when there is no search to describe: blank texts, no chips, no filter.
         */
        val empty = BookingSearchHeader("", "", emptyList(), false)
    }
}
