/*
 * Collector that hands each emitted string to the onTextChanged callback through handleText.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

import kotlinx.coroutines.flow.FlowCollector

internal class TextChangeCollector(
    private val onTextChanged: (newText: String) -> Unit,
) : FlowCollector<String> {

    /**
     * The callback is not a suspend function and runs inline in the collecting coroutine.
     */
    suspend fun handleText(text: String) {
        onTextChanged(text)
    }

    override suspend fun emit(value: String) {
        handleText(value)
    }
}
