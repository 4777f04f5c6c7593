package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.search.isPromoFilter
import app.listing.state.ListingData

class ListingBannerInteractor : ContentInteractor {

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        val chipsItem = listing.items.none { it is ListingItem.FilterChipsItem }
        val hasFashionBlock = listing.items.any { it is ListingItem.FashionBlockItem }
        val isRecommendations = filter.getSearchTitle() == "RECOMMENDATIONS"
        return chipsItem &&
                (filter.isPromoFilter() || hasFashionBlock) && !isRecommendations
    }

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        val bannerIndex = newItems.indexOfFirst { it is ListingItem.StoriesItem }
        val fashionIndex = newItems.indexOfFirst { it is ListingItem.FashionBlockItem }
        val recommendationIndex = newItems.indexOfFirst { it is ListingItem.RecommendationTabs }
        // The chips go after recommendation tabs first, then after stories, then after the fashion
        // block, and otherwise at the top. For example, stories at 0 and a fashion block at 1 give
        // index 1.
        val insertIndex =
            when {
                recommendationIndex != -1  -> recommendationIndex + 1
                bannerIndex != -1 -> bannerIndex + 1
                fashionIndex != -1 -> fashionIndex + 1
                else -> 0
            }
        newItems.add(
            insertIndex, ListingItem.FilterChipsItem(
                isEmptyFilter = filter.isDefaultFilter,
                isTravelingCategory = filter.getParentCategoryId() == 25000L,
                isFashionMainPage = fashionIndex != -1,
                isShowTitle = recommendationIndex == -1
            )
        )
        return listing.copy(items = newItems)
    }
}
