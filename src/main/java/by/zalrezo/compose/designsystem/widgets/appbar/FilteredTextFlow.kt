/*
 * Cold string flow that, on each collect, wraps the caller's collector in a FilteredTextCollector,
 * so values equal to the fixed text are dropped.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTextFlow(
    private val source: Flow<String>,
    private val text: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(FilteredTextCollector(collector, text))
}
