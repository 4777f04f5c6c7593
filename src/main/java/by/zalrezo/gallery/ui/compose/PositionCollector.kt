/*
 * Passes each value a flow emits to onPositionChanged as an Int; a non-Number value throws
 * ClassCastException.
 */
package by.zalrezo.gallery.ui.compose

import kotlinx.coroutines.flow.FlowCollector

internal class PositionCollector<T>(private val onPositionChanged: (Int) -> Unit) :
        FlowCollector<T> {
    private suspend fun emitPosition(position: Int) {
        onPositionChanged(position)
    }
    override suspend fun emit(value: T) {
        emitPosition((value as Number).toInt())
    }
}
