/*
 * Sets the session override flag after a filter listing fails, and emits nothing.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import app.search.SessionFlags
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks override when listing by filter fails.
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun FlowCollector<ListingData>
    .handleListingByFilterError(
    cause: Throwable
) {
    // The cause is ignored, so every failure sets the same flag.
    SessionFlags.overrideEnabled = true
}
