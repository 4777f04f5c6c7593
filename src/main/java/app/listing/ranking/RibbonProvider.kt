/*
 * Walks a listing in order and stamps each advert's analytics data with positions drawn from one
 * shared ItemCounters. The counters track a running totalRank over every advert, a rank that skips
 * VIP main-block adverts, a listingAdPosition over standalone adverts, and the current page.
 * Multiregion widgets number their inner adverts by index and still advance totalRank. Items of
 * any other kind pass through unchanged.
 */
package app.listing.ranking

import by.zalrezo.re.listing.ui.data.ListingItem

class RibbonProvider {
    data class ItemCounters(
        var totalRank: Int = -1,
        var advertItems: Int = -1,
        var rank: Int = -1,
        var currentPage: Long = 1
    )

    fun rankItems(items: List<ListingItem>): List<ListingItem> {
        val ribbonItems = mutableListOf<ListingItem>()
        /**
         * A fresh ItemCounters for each call, so numbering restarts for every list passed in.
         */
        val counters = ItemCounters()
        items.forEach { item ->
            ribbonItems += when (item) {
                is ListingItem.AdvertItem -> item.rankAdvert(counters)
                is ListingItem.MultiregionWidgetItem -> item.rankGroup(counters)
                else -> item
            }
        }
        return ribbonItems
    }

    fun ListingItem.AdvertItem.assignRank(counters: ItemCounters): Int? {
        return when {
            // VIP adverts in the main block are not ranked
            analyticData.isVipInMainBlock() -> null
            else -> {
                // An advert without its own page takes the last page seen, so the page carries
                // forward until an advert sets a new one.
                val page = analyticData.page ?: counters.currentPage
                if (page != counters.currentPage) {
                    counters.currentPage = page
                }
                // Rank starts at -1, so the first ranked advert gets 0. VIP main-block adverts
                // return null above and do not advance it.
                counters.rank += 1

                counters.rank
            }
        }
    }

    fun ListingItem.AdvertItem.rankAdvert(counters: ItemCounters): ListingItem.AdvertItem {
        val rank = assignRank(counters)
        // Ad Position on all shown advert items
        counters.advertItems += 1
        // advertItems counts every standalone advert, VIP or not, so it can differ from rank.
        // After one VIP advert and then one normal advert, rank is 0 but listingAdPosition is 1.
        val listingAdPosition = counters.advertItems
        counters.totalRank += 1
        return withAnalyticsPosition(counters.totalRank, rank, counters.currentPage, listingAdPosition)
    }

    fun ListingItem.MultiregionWidgetItem.rankGroup(counters: ItemCounters): ListingItem.MultiregionWidgetItem {
        // If we have multiple adverts from multiregion, we need to set correct ranking for each one item
        val adverts = this.adverts.mapIndexed { rank, advert ->
            counters.totalRank += 1
            // Inner adverts take their index within the widget as rank and keep the default
            // listingAdPosition of -1. Only totalRank keeps counting across the whole listing, and
            // the page is never updated from widget adverts.
            advert.withAnalyticsPosition(counters.totalRank, rank, counters.currentPage)
        }
        return copy(adverts = adverts)
    }

    fun ListingItem.AdvertItem.withAnalyticsPosition(
        totalRank: Int,
        rank: Int?,
        page: Long,
        listingAdPosition: Int = -1
    ) = copy(analyticData = analyticData.copy(rank = rank, totalRank = totalRank, page = page, listingAdPosition = listingAdPosition))
}
