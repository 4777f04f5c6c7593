package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import app.listing.state.ListingData

class RecentAdvertsInteractor(
    private val advertsHistoryRepository: AdvertsHistoryRepository,
) : ContentInteractor {

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        return listing.isFirstPage &&
                listing.listingSearchType == ListingSearchType.DEFAULT &&
                listing.loadedAdverts.isEmpty()
    }


    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        // A failed lookup gives null, which orEmpty turns into an empty list, so both a failure
        // and an empty history leave the items unchanged. A null query label is passed as an empty
        // string.
        val adverts = advertsHistoryRepository.getAdverts(filter.queryLabel.orEmpty())
            .getOrNull().orEmpty()

        if (adverts.isNotEmpty()) {
            newItems.add(ListingItem.RecentAdvertsWidgetItem(adverts))
        }
        return listing.copy(items = newItems)
    }
}
