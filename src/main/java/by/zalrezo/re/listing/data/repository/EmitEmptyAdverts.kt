package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty advert list when the upstream of ListingRepository.insertListingContent fails.
 */
internal suspend fun FlowCollector<List<ListingItem.AdvertItem>>.emitEmptyAdverts(cause: Throwable?) {
    // The cause is ignored; any failure becomes a single empty list, so downstream still sees one
    // emission.
    emit(emptyList())
}
