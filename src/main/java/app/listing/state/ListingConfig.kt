/*
 * Describes, as a closed set of variants, the input a listing is loaded from: recommended adverts,
 * a raw query map, or general display settings, each with an optional page reference.
 */
package app.listing.state

import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import paging.PageRef

/**
 * Each variant overrides page in its constructor, so page is part of its data-class equality and
 * copy.
 */
sealed class ListingConfig(open val page: PageRef?) {

    data class RecommendationsConfig(
        val recommendations: List<ListingItem.AdvertItem>,
        val displayView: DisplayView,
        val listingSearchType: ListingSearchType,
        override val page: PageRef?,
    ) : ListingConfig(page)

    data class QueryConfig(
        val query: Map<String, String>,
        override val page: PageRef?,
    ) : ListingConfig(page)

    data class GeneralConfig(
        val isNewGoodsTabSelected: Boolean,
        val displayView: DisplayView,
        val listingSearchType: ListingSearchType,
        override val page: PageRef?,
    ) : ListingConfig(page)
}
