package by.zalrezo.filter.ui.search

import by.zalrezo.filter.Filter

/**
 * Sets the "search by title" mode on the filter.
 */
internal fun Filter.applySearchByTitle(isSearchByTitle: Boolean) {
    // Passes transaction = false, like the other filter setters in these search helpers.
    setSearchByTitle(isSearchByTitle, isTriggerChange = false)
}
