/*
 * Sets the search-by-title flag of each given filter to the value fixed at construction.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter

internal class SearchByTitleFilterUpdate(private val isSearchByTitle: Boolean) {
    suspend operator fun invoke(filter: Filter) {
        filter.setSearchByTitle(isSearchByTitle, true)
    }
}
