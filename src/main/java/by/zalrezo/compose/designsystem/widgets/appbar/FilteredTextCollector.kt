package by.zalrezo.compose.designsystem.widgets.appbar

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values that differ from the given text.
internal class FilteredTextCollector(
    private val downstream: FlowCollector<String>,
    private val type: String,
) : FlowCollector<String> {

    /**
     * Values equal to the given text are dropped; all others pass through unchanged.
     */
    override suspend fun emit(value: String) {
        if (value != type) {
            downstream.emit(value)
        }
    }
}
