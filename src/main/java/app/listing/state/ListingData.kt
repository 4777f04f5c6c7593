/*
 * Holds one loaded state of a listing: its items, adverts, total count, search type and
 * pagination.
 */
package app.listing.state

import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import paging.Pagination

data class ListingData(
    val items: List<ListingItem>,
    val loadedAdverts: List<ListingItem.AdvertItem>,
    val advertsHomeRegion: List<ListingItem.AdvertItem>?,
    val page: Pagination?,
    val total: Long,
    val listingSearchType: ListingSearchType,
    var isShowHeaderChips: Boolean = true,
) {
    /**
     * A null page also counts as the first page.
     */
    val isFirstPage: Boolean get() = page?.prevPage == null
}
