package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor
import by.zalrezo.re.listing.ui.data.ListingItem
import app.listing.state.ListingData

class FashionBlockTabsInteractor(
    private val loadFashionBlockInteractor: LoadFashionBlockInteractor,
) : ContentInteractor {

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        val fashionBlockTabs = loadFashionBlockInteractor.fashionBlock.value
        if (fashionBlockTabs != null) {
            val selectedTab = fashionBlockTabs.tabs?.firstOrNull {
                // The parent id is compared as a string, and when the id is null the comparison is
                // against null.
                it.query["prn"] == filter.getParentCategoryId()?.toString()
            }
            if (selectedTab != null) {
                newItems.add(0, ListingItem.FashionBlockItem(fashionBlockTabs, selectedTab))
            }
        }
        return listing.copy(items = newItems)
    }

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        if (listing.items.any { it is ListingItem.FashionBlockItem }) {
            return false
        }
        val fashionBlockTabs = loadFashionBlockInteractor.fashionBlock.value
        if (fashionBlockTabs != null) {
            return fashionBlockTabs.tabs?.any {
                it.query["prn"] == filter.getParentCategoryId()?.toString()
            } ?: false
        }
        return false
    }
}
