package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.search.SearchRepository
import app.search.isCompanyAdFilter
import app.search.isPromoFilter
import kotlin.math.min
import app.listing.state.ListingData

class SplitTabsInteractor(
    private val searchRepository: SearchRepository,
    private val filterQueryComposer: SearchParamsBuilder
) : ContentInteractor {

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        val tabs = getSplitTabs(filter, listing)
        insertSplitTabs(
            existingItems = newItems,
            splitTabs = tabs
        )
        return listing.copy(items = newItems)
    }

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        if (filter.getPromoSelection() != null) {
            return false
        }
        return hasNoSplitTabsInFirstItems(listing.items) &&
            shouldShowSplitTabs(filter, listing.items)
    }

    private fun insertSplitTabs(
        existingItems: MutableList<ListingItem>,
        splitTabs: ListingItem.SplitTabs
    ) {
        val bannerIndex = existingItems.indexOfFirst { it is ListingItem.StoriesItem }
        val geoIndex = existingItems.indexOfFirst { it is ListingItem.MapItem }
        val fashionIndex = existingItems.indexOfFirst { it is ListingItem.FashionBlockItem }
        val recommendationIndex = existingItems.indexOfFirst { it is ListingItem.FilterChipsItem }
        // The tabs go right after the chips only when both a fashion block and chips exist.
        // Otherwise they go after stories, then after the map item, and otherwise at the top.
        // Chips without a fashion block are ignored.
        val insertIndex =
            when {
                fashionIndex != -1 && recommendationIndex != -1 -> recommendationIndex + 1
                bannerIndex != -1 -> bannerIndex + 1
                geoIndex != -1 -> geoIndex + 1
                else -> 0
            }
        existingItems.add(insertIndex, splitTabs)
    }

    private suspend fun getSplitTabs(
        filter: Filter,
        listing: ListingData
    ): ListingItem.SplitTabs {
        val requestQuery = filterQueryComposer.buildParams(filter).toMutableMap()
        // For these search types the rgn and ar parameters are dropped, and both count queries
        // below are copied from this reduced map.
        if (listing.listingSearchType == ListingSearchType.LOW_ADVERTS ||
            listing.listingSearchType == ListingSearchType.IGNORE_LOCATION
        ) {
            requestQuery.remove("rgn")
            requestQuery.remove("ar")
        }
        // Each count query is its own copy, so edits to one reach neither the other nor the base
        // map.
        val userAdvertsCountQuery = requestQuery.toMutableMap()
        // For a non-company filter the first count forces cnd to 2 and cmp to 1. For a company
        // filter it uses the base query unchanged.
        if (!filter.isCompanyAdFilter()) {
            userAdvertsCountQuery["cnd"] = "2"
            userAdvertsCountQuery["cmp"] = "1"
        }

        val userAdvertsCount =
            searchRepository.getAdvertsCount(params = userAdvertsCountQuery, searchId = filter.queryLabel.orEmpty())

        val companyAdvertsCountQuery = requestQuery.toMutableMap()
        // For a company filter, cnd, cmp and b2c are removed from the second count query;
        // otherwise that query equals the base query.
        if (filter.isCompanyAdFilter()) {
            companyAdvertsCountQuery.remove("cnd")
            companyAdvertsCountQuery.remove("cmp")
            companyAdvertsCountQuery.remove("b2c")
        }
        val companyAdvertsCount =
            searchRepository.getAdvertsCount(params = companyAdvertsCountQuery, searchId = filter.queryLabel.orEmpty())

        // The company count is passed before the user count.
        return ListingItem.SplitTabs(filter.isCompanyAdFilter(), companyAdvertsCount, userAdvertsCount)
    }

    private fun shouldShowSplitTabs(filter: Filter, items: List<ListingItem>): Boolean {
        val showSplitTabs = FeatureToggles.SPLIT_LISTING_CONFIG.value
        val fashionItem = !items.filterIsInstance<ListingItem.FashionBlockItem>().isEmpty()
        return showSplitTabs != null &&
                showSplitTabs.isShowSplitlistingTab(filter.getParentCategoryId(), filter.categoryId) &&
                (!filter.isPromoFilter() || fashionItem)
    }

    private fun hasNoSplitTabsInFirstItems(
        existingItems: List<ListingItem>
    ): Boolean {
        // Only up to the first three items are checked. For example, split tabs at index 3 of a
        // ten-item list go unseen, and a one-item list checks just index 0.
        return existingItems
            .subList(0, min(3, existingItems.size))
            .firstOrNull { it is ListingItem.SplitTabs } == null
    }
}
