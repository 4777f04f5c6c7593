package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.listing.state.ListingData

class RecommendationTabsInteractor : ContentInteractor {

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        return filter.isDefaultFilter && filter.getSearchTitle() != null
    }

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        // The tab type is the enum entry whose name equals the search title, and any other title
        // falls back to RECOMMENDATIONS.
        val type = ListingItem.RecommendationTabs.Type.entries.firstOrNull {
            it.name == filter.getSearchTitle()
        } ?: ListingItem.RecommendationTabs.Type.RECOMMENDATIONS
        insertRecommendationTabs(newItems, ListingItem.RecommendationTabs(type))
        return listing.copy(items = newItems)
    }

    private fun insertRecommendationTabs(
        existingItems: MutableList<ListingItem>,
        recommendationTabs: ListingItem.RecommendationTabs
    ) {
        val bannerIndex = existingItems.indexOfFirst { it is ListingItem.StoriesItem }
        // With no stories item the index is -1, which maps to insertion at 0.
        val insertIndex = if (bannerIndex != -1) bannerIndex + 1 else 0
        existingItems.add(insertIndex, recommendationTabs)
    }
}
