/*
 * Turns the parameters built from one filter into a query string of key=value pairs joined by "&"
 * and applies that string to another filter.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterComposer

class ApplyZalrezoMarketFilterInteractor(
    private val filterComposer: FilterComposer,
) {
    suspend operator fun invoke(filter: Filter, newFilter: Filter) {
        val query = filterComposer.buildParams(newFilter).toMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        filter.applyQuery(query)
    }
}
