package by.zalrezo.filter.ui.search

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Re-runs suggestion loading for the current search request on each filter emission.
 */
internal suspend inline fun emitSearchByTitleEvents(
    flowCollector: FlowCollector<Any?>,
    vm: SearchVM,
    filterSnapshot: Filter,
    currentSearch: String
) {
    // Suggestions reload from currentSearch only; emitAll returns once that flow has completed.
    flowCollector.emitAll(
        vm.loadSuggestionsFor(currentSearch)
    )
}
