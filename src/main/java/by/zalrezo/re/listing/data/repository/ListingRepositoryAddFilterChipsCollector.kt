/*
 * Before passing each value on, this collector may insert a filter chips item into listingItems.
 * It goes just after the stories item if there is one, else after the fashion block, else at the
 * top. Chips are added for a promo filter or whenever a fashion block is present.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import app.search.isPromoFilter
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryAddFilterChipsCollector(
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : FlowCollector<ListingData> {

    override suspend fun emit(value: ListingData) {
        val storiesBlockIndex =
            repository.listingItems?.indexOfFirst { it is ListingItem.StoriesItem } ?: -1
        val fashionBlockIndex =
            repository.listingItems?.indexOfFirst { it is ListingItem.FashionBlockItem } ?: -1

        // Stories wins over the fashion block, so stories at 2 and a fashion block at 0 put the
        // chips at index 3. A null list gives -1 for both.
        val insertIndex = when {
            storiesBlockIndex != -1 -> (storiesBlockIndex + 1)
            fashionBlockIndex != -1 -> (fashionBlockIndex + 1)
            else -> 0
        }

        // isShowTitle is always the inverse of isFashionMainPage, so the title shows only when no
        // fashion block is in the list.
        if (filter.isPromoFilter() || fashionBlockIndex != -1) {
            repository.listingItems?.add(
                index = insertIndex,
                element = ListingItem.FilterChipsItem(
                    isEmptyFilter = filter.isDefaultFilter,
                    isTravelingCategory = (filter.getParentCategoryId() == 25000L),
                    isFashionMainPage = fashionBlockIndex != -1,
                    isShowTitle = fashionBlockIndex == -1
                )
            )
        }

        collector.emit(value)
    }
}
