/*
 * Holds the feedback listing as a StateFlow of row states, with a Loading or Error marker kept
 * after the content rows. Callers rebuild the list through the mutating methods and observe it via
 * items, while counting and reply edits touch only ReviewItemCard rows.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.data

import feedback.FeedbacksListingReplyData
import feedback.FeedbacksListingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FeedbacksListingStore {
    /**
     * Starts with a single Loading marker so the screen shows the loading state before any data
     * arrives.
     */
    private val mutableItems = MutableStateFlow<List<FeedbacksListingState>>(listOf(FeedbacksListingState.Loading))

    val items = mutableItems.asStateFlow()

    val feedbackCount: Int
        get() = mutableItems.value.filterIsInstance<FeedbacksListingState.ReviewItemCard>().size

    fun showLoadMoreIndicator() {
        // List.minus removes only the first Loading, and Error is then appended at the end;
        // hideLoadMoreIndicator does the reverse swap.
        mutableItems.update { listItems ->
            listItems.minus(FeedbacksListingState.Loading).plus(FeedbacksListingState.Error)
        }
    }

    fun appendItems(items: List<FeedbacksListingState>) {
        // The passed list becomes the whole content with a Loading marker appended, e.g. two cards
        // become [card, card, Loading].
        mutableItems.value = items.plus(FeedbacksListingState.Loading)
    }

    fun replaceItems(newItems: List<FeedbacksListingState>) {
        mutableItems.value = newItems
    }

    fun hideLoadMoreIndicator() {
        mutableItems.update { listItems ->
            listItems.minus(FeedbacksListingState.Error).plus(FeedbacksListingState.Loading)
        }
    }

    fun clear() {
        mutableItems.value = listOf(FeedbacksListingState.Loading)
    }

    fun updateFeedbackReply(feedbackId: String, feedbacksListingReplyData: FeedbacksListingReplyData) {
        // Each ReviewItemCard whose id matches is rebuilt with the new reply, other rows are kept
        // as they are, and no match leaves the content unchanged.
        mutableItems.value = mutableItems.value.map { item ->
            if (item is FeedbacksListingState.ReviewItemCard && item.itemData.id == feedbackId) {
                FeedbacksListingState.ReviewItemCard(item.itemData.copy(replyData = feedbacksListingReplyData))
            } else {
                item
            }
        }
    }
    fun removeFeedbackReply(feedbackId: String) {
        mutableItems.value = mutableItems.value.map { item ->
            if (item is FeedbacksListingState.ReviewItemCard && item.itemData.id == feedbackId) {
                FeedbacksListingState.ReviewItemCard(item.itemData.copy(replyData = null))
            } else {
                item
            }
        }
    }

}
