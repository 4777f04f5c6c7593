/*
 * Flow wrapper that does nothing until it is collected; each collect then feeds the upstream into
 * a new UpdateGeneralListingMapCollector bound to this view model, query and source.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.mediator.api.ListingFeatureApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateGeneralListingMapFlow(
    val upstream: Flow<Any?>,
    val viewModel: ListingContentVM,
    val query: String,
    val source: ListingFeatureApi.Source
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>): Unit {
        upstream.collect(
            UpdateGeneralListingMapCollector(
                collector,
                viewModel,
                query,
                source
            )
        )
    }
}
