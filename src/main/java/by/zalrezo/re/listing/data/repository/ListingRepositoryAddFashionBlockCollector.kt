/*
 * Before passing each value on unchanged, this collector inserts a fashion block item at index 0
 * of listingItems. It does so when the repository holds a fashion block with a tab whose "prn"
 * query matches the filter's parent category id.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryAddFashionBlockCollector(
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : FlowCollector<ListingData> {

    override suspend fun emit(value: ListingData) {
        repository.fashionBlock?.let { fashionBlock ->
            fashionBlock.tabs?.firstOrNull {
                // The id is compared as a string, and the first matching tab becomes selectedTab.
                // When the filter has no parent id, the right side is null.
                it.query["prn"] == filter.getParentCategoryId()?.toString()
            }?.let { tab ->
                repository.listingItems?.add(
                    index = 0,
                    element = ListingItem.FashionBlockItem(
                        fashionBlockResponse = repository.fashionBlock!!,
                        selectedTab = tab
                    )
                )
            }
        }

        collector.emit(value)
    }
}
