package by.zalrezo.re.listing.ui.data

import by.zalrezo.re.core.backend.entity.page.Pagination

/**
 * A wrapper for adverts loaded from paged api.
 */
data class AdvertsListing(val page: Pagination, val adverts: List<ListingItem.AdvertItem>, val total: Long)
