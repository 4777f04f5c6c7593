/*
 * Tab-aware version of the listing build, without photos. It keeps review cards, plain RatingsCard
 * items and the without-score header. When nothing survives and the page is empty, it emits an
 * Empty item whose texts depend on the tab and filters. Otherwise it appends an optional rating
 * card, the kept items and the new review cards in that order. The without-score header is
 * inserted only on the Received tab.
 */
package feedbacks.mapping

import by.zalrezo.feedbacks.entities.FeedbackCountByScoresResponse
import by.zalrezo.feedbacks.entities.FeedbacksResponse
import by.zalrezo.resources.R
import feedback.FeedbackFilter
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingState
import feedback.FeedbacksListingTab

class FeedbacksTabListingMapper(
    private val feedbacksListingDataFormatter: FeedbackDataFormatter,
    private val feedbacksListingRatingDataFormatter: FeedbackRatingDataFormatter,
) {

    fun buildItems(
        feedbacksResponse: FeedbacksResponse,
        currentItems: List<FeedbacksListingState>,
        selectedTab: FeedbacksListingTab,
        filter: FeedbacksListingFilterData,
    ): List<FeedbacksListingState> {
        return buildList<FeedbacksListingState> {
            val items = mutableListOf<FeedbacksListingState>()
            currentItems
                .filter {
                    it is FeedbacksListingState.ReviewItemCard || it is FeedbacksListingState.RatingsCard || it is FeedbacksListingState.WithoutScoreHeader
                }
                .forEach {
                    items.add(it)
                }
            if (feedbacksResponse.feedbacks.isEmpty() && items.isEmpty()) {
                addEmptyResult(this, selectedTab, filter.statusFilter, filter.scoreFilter, feedbacksResponse.total)
            } else {
                addRatingSummary(this, selectedTab, items, feedbacksResponse.countByScores, filter.scoreFilter)
                addAll(items)
                addFeedbacks(this, feedbacksResponse, selectedTab)
            }
        }
    }

    private fun addRatingSummary(
        result: MutableList<FeedbacksListingState>,
        selectedTab: FeedbacksListingTab,
        currentItems: List<FeedbacksListingState>,
        countByScores: FeedbackCountByScoresResponse?,
        scoreFilter: FeedbackFilter.StatusFilter,
    ) {
        // A RatingsCard is added only on the Received tab, only when nothing was kept, and only
        // when the score is not NaN, the total is at least 1 and the without-score filter is off.
        // Since the tab is already Received, the last clause reduces to the filter check. For
        // example, total 0 or a NaN score leaves the list without a card.
        if (selectedTab == FeedbacksListingTab.Received &&
            currentItems.isEmpty() &&
            countByScores != null &&
            !countByScores.score.isNaN() &&
            countByScores.total >= 1 &&
            (selectedTab != FeedbacksListingTab.Received || scoreFilter != FeedbackFilter.StatusFilter.OnlyWithoutScoreStatus)
        ) {
            val rating = feedbacksListingRatingDataFormatter.formatRating(countByScores)
            val ratingWithPhoto = FeedbacksListingState.RatingsCard(ratingData = rating)
            result.add(ratingWithPhoto)
        }
    }

    private fun addEmptyResult(
        result: MutableList<FeedbacksListingState>,
        selectedTab: FeedbacksListingTab,
        statusFilter: FeedbackFilter.PublishStatusFilter,
        scoreFilter: FeedbackFilter.StatusFilter,
        feedbacksTotalCount: Int,
    ) {
        val isReceivedTab = selectedTab is FeedbacksListingTab.Received
        // On Received the title is shared and only the message follows the without-score filter.
        // The unpublished texts appear only on Requested with the unpublished filter and a total
        // above zero. Every other case, including a total of 0, falls to the general requested
        // texts.
        val (title, message) = if (isReceivedTab && scoreFilter is FeedbackFilter.StatusFilter.OnlyWithoutScoreStatus) {
            R.string.ratings_my_reviews_received_empty_result_title to R.string.ratings_my_reviews_received_empty_result_with_score_message
        } else if (isReceivedTab) {
            R.string.ratings_my_reviews_received_empty_result_title to R.string.ratings_my_reviews_received_empty_result_message
        } else if (selectedTab is FeedbacksListingTab.Requested
            && statusFilter is FeedbackFilter.PublishStatusFilter.UnpublishedStatus
            && feedbacksTotalCount > 0
        ) {
            R.string.ratings_my_reviews_requested_unpublished_empty_result_title to R.string.ratings_my_reviews_requested_unpublished_empty_result_message
        } else {
            R.string.ratings_my_reviews_requested_empty_result_title to R.string.ratings_my_reviews_requested_empty_result_message
        }
        val empty = FeedbacksListingState.Empty(
            titleRes = title,
            messageRes = message
        )
        result.add(empty)
    }

    private fun addFeedbacks(
        result: MutableList<FeedbacksListingState>,
        feedbacksResponse: FeedbacksResponse,
        selectedTab: FeedbacksListingTab,
    ) {
        val feedbacksStates = feedbacksResponse.feedbacks
            .map { feedback ->
                val feedbackData = feedbacksListingDataFormatter.formatFeedback(
                    feedback = feedback,
                    isMyFeedbacks = feedbacksResponse.isMine
                )
                return@map FeedbacksListingState.ReviewItemCard(itemData = feedbackData)
            }
            .toMutableList<FeedbacksListingState>()

        // The header is placed only on the Received tab, once at most. A negative index skips it,
        // and an index equal to the card count appends it at the end.
        if (selectedTab == FeedbacksListingTab.Received) {
            val withoutScoreAdded = result.contains(FeedbacksListingState.WithoutScoreHeader)
            val withoutScoreHeader = FeedbacksListingState.WithoutScoreHeader
            if (!withoutScoreAdded &&
                feedbacksResponse.withoutScoreStartIndex >= 0 &&
                feedbacksStates.size >= feedbacksResponse.withoutScoreStartIndex
            ) {
                feedbacksStates.add(feedbacksResponse.withoutScoreStartIndex, withoutScoreHeader)
            }
        }

        result.addAll(feedbacksStates)
    }
}
