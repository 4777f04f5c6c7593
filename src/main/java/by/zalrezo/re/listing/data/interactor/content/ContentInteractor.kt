/*
 * Contract for listing content steps: shouldApply decides whether applyContent runs, and
 * applyContent returns a listing with added items.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import app.listing.state.ListingData

interface ContentInteractor {

    suspend fun applyContent(listing: ListingData, filter: Filter): ListingData

    fun shouldApply(listing: ListingData, filter: Filter): Boolean
}
