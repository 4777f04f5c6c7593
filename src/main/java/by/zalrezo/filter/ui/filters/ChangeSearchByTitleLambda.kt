/*
 * Sets the Filter's search-by-title flag to the stored value, with true as the second argument.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter

internal class ChangeSearchByTitleLambda(
    private val searchByTitle: Boolean
) : suspend (Filter) -> Unit {

    override suspend fun invoke(filter: Filter) {
        filter.setSearchByTitle(searchByTitle, true)
    }
}
