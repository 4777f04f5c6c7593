/*
 * Puts a stories block at the top of a listing when the listing and filter allow it. shouldApply
 * runs the checks first. applyContent then loads stories for the filter's parent category, maps
 * them into a StoriesItem and returns a changed copy of the listing. The tracker is told when
 * loading starts and ends, and any failure falls back to the unchanged listing.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.core.ktx.any
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.data.ListingItem.StoriesItem
import by.zalrezo.re.listing.ui.data.ListingItem.ZeroPlaceholderItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.listing.state.ListingData
import listing.stories.StoriesMapper
import app.factories.ListingTracker

class ListingStoriesInteractor(
    private val storiesInteractor: StoriesInteractor,
    private val storiesMapper: StoriesMapper,
    private var tracker: ListingTracker
) : ContentInteractor {

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {

        return storiesInteractor
            .getStories(filter.getParentCategoryId())
            .onStart {
                tracker.startStoriesTrace()
            }
            .map { response ->
                storiesMapper.mapStories(filter, response.items)
            }
            .map { storiesItemList ->
                if (storiesItemList.isNotEmpty()) {
                    // replace an existing stories block at the top with the new one
                    val items = listing.items.let { data ->
                        val mData = data.toMutableList()
                        // Only index 0 is checked, so the block is replaced rather than
                        // duplicated. For example, [old StoriesItem, A, B] becomes [new
                        // StoriesItem, A, B], and [A, B] becomes [new StoriesItem, A, B].
                        val topItem = data.getOrNull(0)
                        if (topItem is StoriesItem) {
                            mData.removeAt(0)
                        }
                        mData.add(0, StoriesItem(parentId = filter.getParentCategoryId(), stories = storiesItemList))
                        mData
                    }

                    listing.copy(items = items)
                } else {
                    // An empty mapped list keeps the listing as it was, including any stories
                    // block it already has.
                    listing
                }
            }
            .onCompletion { cause ->
                tracker.finishStoriesLoad(cause == null)
            }
            .catch {
                // This comes after onCompletion, so a failure is still reported to the tracker
                // before the original listing is emitted in place of the result.
                emit(listing)
            }
            .first()
    }

    override fun shouldApply(
        listing: ListingData,
        filter: Filter
    ): Boolean {

        // A promo selection turns stories off even when every other check passes.
        return canShowStories(listing, filter)
            && filter.getPromoSelection() == null
    }

    // in category 13000 stories are shown on the first page only
    private fun canShowStories(listing: ListingData, filter: Filter) =
        listing.listingSearchType != ListingSearchType.IGNORE_LOCATION
            && listing.listingSearchType != ListingSearchType.LOW_ADVERTS
            && (filter.getParentCategoryId() != 13000L || listing.isFirstPage)
            && listing.loadedAdverts.isNotEmpty()
            && listing.items.filterIsInstance<StoriesItem>().firstOrNull()?.let {
                // Stories load again only when the existing block belongs to a different parent
                // category; with no StoriesItem in the list, this check passes.
                it.parentId != filter.getParentCategoryId()
            } ?: true
            && !filter.isMultiRegionEnabled
            && listing.items.any {
                // A zero placeholder anywhere in the items blocks stories.
                it.isStoriesPlaceholder()
            }.not()

    private fun ListingItem.isStoriesPlaceholder():Boolean{
        return this is ZeroPlaceholderItem
    }
}
