/*
 * Receives each upstream value, casts it to Filter, applies the query and category id fixed at
 * construction, and forwards the result downstream.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector

internal class GeneralListingFilterCollector<T>(
    private val collector: FlowCollector<Filter>,
    private val query: String,
    private val categoryId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Filters, because any other value throws ClassCastException here.
        val filter = value as Filter
        val final: Filter = filter.applySearchText(query, categoryId = categoryId)
        collector.emit(final)
    }
}
