/*
 * Lets a flow be collected for its side effects alone, keeping nothing it emits.
 */
package by.zalrezo.re.listing.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class NoOpFlowCollector<T> : FlowCollector<T> {
    // Discards every emitted value.
    override suspend fun emit(value: T) {
    }
}
