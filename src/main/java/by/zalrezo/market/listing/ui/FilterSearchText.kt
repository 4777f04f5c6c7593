package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter

/**
 * Puts [text] into the filter as its search query and, when given, [categoryId] as its category,
 * without announcing a change (the callers, InitListingFilterCollector and
 * GeneralListingFilterCollector, pass the filter on downstream themselves); returns the filter.
 */
internal fun Filter.applySearchText(text: String, categoryId: String? = null): Filter {
    setSearchQuery(text, isTriggerChange = false)
    categoryId?.let { setParameter("category", it, isTriggerChange = false, findInAllParameters = false) }
    return this
}
