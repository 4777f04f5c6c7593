package by.zalrezo.filter.ui.search

import filter.region.ChangeSuggestionRegionModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collects region-change requests and maps them to suggestion-change flow events.
 */
internal suspend inline fun emitSuggestionRegionEvents(
    flowCollector: FlowCollector<Any?>,
    vm: SearchVM,
    model: ChangeSuggestionRegionModel
) {
    // Forwards every item of the region-change flow and returns only after that flow completes.
    flowCollector.emitAll(vm.changeSuggestionFlow(model))
}
