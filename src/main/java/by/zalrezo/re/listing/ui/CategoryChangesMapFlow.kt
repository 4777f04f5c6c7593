/*
 * Wraps a flow of Long values so that each collection sends the upstream values through a new
 * CategoryChangesMapCollector before they reach the caller's collector.
 */
package by.zalrezo.re.listing.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryChangesMapFlow(
    val upstream: Flow<Long>
) : Flow<Long> {
    public override suspend fun collect(collector: FlowCollector<Long>): Unit {
        upstream.collect(
            CategoryChangesMapCollector(
                collector
            )
        )
    }
}
