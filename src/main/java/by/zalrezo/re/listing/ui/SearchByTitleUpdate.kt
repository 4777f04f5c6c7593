/*
 * Sets the filter's search-by-title flag, always passing true as the second argument.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter

internal fun Filter.applySearchByTitle(searchByTitle: Boolean) {
    setSearchByTitle(searchByTitle, true)
}
