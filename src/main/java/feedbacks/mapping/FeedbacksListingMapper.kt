/*
 * Rebuilds the feedback listing from a page of feedbacks, optional score counts and photos, and
 * the items already shown. buildItems keeps review cards, the rating-with-photos card and the
 * without-score header from the current list. It then emits either one Empty item, or in order a
 * new rating-with-photos card (if none survived), the kept items and the newly formatted review
 * cards. updateRatingWithPhotos appends another page of photos to the existing card.
 */
package feedbacks.mapping

import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.feedbacks.backend.model.images.FeedbacksPhotosResponse
import by.zalrezo.feedbacks.entities.FeedbackCountByScoresResponse
import by.zalrezo.feedbacks.entities.FeedbacksResponse
import by.zalrezo.resources.R
import feedback.FeedbackFilter
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingState

class FeedbacksListingMapper(
    private val feedbacksListingDataFormatter: FeedbackDataFormatter,
    private val feedbacksListingRatingDataFormatter: FeedbackRatingDataFormatter,
    private val feedbacksListingPhotosDataFormatter: FeedbackPhotosDataFormatter,
) {

    fun buildItems(
        feedbacksResponse: FeedbacksResponse,
        feedbacksPhotosResponse: FeedbacksPhotosResponse?,
        currentItems: List<FeedbacksListingState>,
        filter: FeedbacksListingFilterData,
    ): List<FeedbacksListingState> {
        return buildList<FeedbacksListingState> {
            val items = mutableListOf<FeedbacksListingState>()
            // Under the without-score filter an existing rating card is not kept.
            // addRatingWithPhotos then finds none and builds a fresh card whenever countByScores
            // is present. Empty items are dropped in both branches.
            if (filter.scoreFilter is FeedbackFilter.StatusFilter.OnlyWithoutScoreStatus) {
                currentItems
                    .filter { it is FeedbacksListingState.ReviewItemCard || it is FeedbacksListingState.WithoutScoreHeader }
                    .forEach {
                        items.add(it)
                    }
            } else {
                currentItems
                    .filter {
                        it is FeedbacksListingState.ReviewItemCard || it is FeedbacksListingState.RatingsCardWithPhotos || it is FeedbacksListingState.WithoutScoreHeader
                    }
                    .forEach {
                        items.add(it)
                    }
            }
            // Empty is emitted only when the page has no feedbacks and nothing survived from the
            // previous list. A later page with zero feedbacks therefore keeps the old cards.
            if (feedbacksResponse.feedbacks.isEmpty() && items.isEmpty()) {
                addEmptyResult(this, filter.scoreFilter)
            } else {
                // The order keeps the rating card on top, the earlier items next and the new page
                // at the end.
                addRatingWithPhotos(this, items, feedbacksResponse.countByScores, feedbacksPhotosResponse)
                addAll(items)
                addFeedbacks(this, feedbacksResponse)
            }
        }
    }

    /**
     * Concatenates the new photos onto the card's lists; for example, 3 existing and 2 new give 5
     * of each. itemsCount keeps the old card's value. The result is a copy of currentItems in
     * which replaceElement is given the old card as the element to replace.
     */
    fun updateRatingWithPhotos(
        feedbacksPhotosResponse: FeedbacksPhotosResponse,
        currentRatingWithPhotoItem: FeedbacksListingState.RatingsCardWithPhotos,
        currentItems: List<FeedbacksListingState>,
    ): List<FeedbacksListingState> {
        val newPhotosData = feedbacksListingPhotosDataFormatter.formatPhotos(feedbacksPhotosResponse)
        val updatedSmallPhotos = currentRatingWithPhotoItem.photos.previewPhotos + newPhotosData.previewPhotos
        val updatedBigPhotos = currentRatingWithPhotoItem.photos.fullPhotos + newPhotosData.fullPhotos
        val updatedRatingWithPhotoItem = currentRatingWithPhotoItem.copy(
            photos = currentRatingWithPhotoItem.photos.copy(
                previewPhotos = updatedSmallPhotos,
                fullPhotos = updatedBigPhotos
            )
        )
        val updatedItems = currentItems.toMutableList()
        updatedItems.replaceElement(
            whatReplace = currentRatingWithPhotoItem,
            value = updatedRatingWithPhotoItem
        )
        return updatedItems
    }

    private fun addRatingWithPhotos(
        result: MutableList<FeedbacksListingState>,
        currentItems: List<FeedbacksListingState>,
        countByScores: FeedbackCountByScoresResponse?,
        feedbacksPhotosResponse: FeedbacksPhotosResponse?,
    ) {
        // Null counts add nothing. If a card survived among the kept items, it stays as it is and
        // this response's counts are not used.
        countByScores?.let {
            val currentRatingWithPhotoItem = currentItems.filterIsInstance<FeedbacksListingState.RatingsCardWithPhotos>().firstOrNull()
            if (currentRatingWithPhotoItem == null) {
                val rating = feedbacksListingRatingDataFormatter.formatRating(it)
                val photos = feedbacksListingPhotosDataFormatter.formatPhotos(feedbacksPhotosResponse)
                val ratingWithPhoto = FeedbacksListingState.RatingsCardWithPhotos(ratingData = rating, photos = photos)
                result.add(ratingWithPhoto)
            }
        }
    }

    private fun addEmptyResult(
        result: MutableList<FeedbacksListingState>,
        scoreFilter: FeedbackFilter.StatusFilter,
    ) {
        val (title, message) = if (scoreFilter is FeedbackFilter.StatusFilter.OnlyWithoutScoreStatus) {
            R.string.ratings_my_reviews_received_empty_result_title to R.string.ratings_my_reviews_received_empty_result_with_score_message
        } else {
            R.string.ratings_my_reviews_received_empty_result_title to R.string.ratings_my_reviews_received_empty_result_message
        }
        val empty = FeedbacksListingState.Empty(titleRes = title, messageRes = message)
        result.add(empty)
    }

    private fun addFeedbacks(result: MutableList<FeedbacksListingState>, feedbacksResponse: FeedbacksResponse) {
        val feedbacksStates = feedbacksResponse.feedbacks
            .map { feedback ->
                val feedbackData = feedbacksListingDataFormatter.formatFeedback(
                    feedback = feedback,
                    isMyFeedbacks = feedbacksResponse.isMine
                )
                return@map FeedbacksListingState.ReviewItemCard(itemData = feedbackData)
            }
            .toMutableList<FeedbacksListingState>()

        // The header is added at most once and is skipped when an earlier page's header is already
        // in result.
        val withoutScoreAdded = result.contains(FeedbacksListingState.WithoutScoreHeader)
        val withoutScoreHeader = FeedbacksListingState.WithoutScoreHeader
        // withoutScoreStartIndex is a position among this page's cards, and a negative value skips
        // the header. With 4 cards, index 4 appends the header last, while index 5 skips it.
        if (!withoutScoreAdded &&
            feedbacksResponse.withoutScoreStartIndex >= 0 &&
            feedbacksStates.size >= feedbacksResponse.withoutScoreStartIndex
        ) {
            feedbacksStates.add(feedbacksResponse.withoutScoreStartIndex, withoutScoreHeader)
        }

        result.addAll(feedbacksStates)
    }
}
