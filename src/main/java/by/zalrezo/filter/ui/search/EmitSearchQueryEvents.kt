package by.zalrezo.filter.ui.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collects search request events and emits suggestion loads for the entered query.
 */
internal suspend inline fun emitSearchQueryEvents(
    flowCollector: FlowCollector<Any?>,
    vm: SearchVM,
    event: SearchVM.SearchEvent.SearchQueryRequested
) {
    // emitAll suspends until the suggestion flow completes, forwarding every item it produces.
    flowCollector.emitAll(vm.loadSuggestionsFor(event.query))
}
