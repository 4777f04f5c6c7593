/*
 * Recovers a failed stories flow by emitting the listing data given at construction, ignoring the
 * throwable.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import kotlinx.coroutines.flow.FlowCollector

internal class AddStoriesErrorHandler(private val adverts: ListingData,) {
    suspend operator fun invoke(collector: FlowCollector<ListingData>, throwable: Throwable) {
        collector.emit(adverts)
    }
}
