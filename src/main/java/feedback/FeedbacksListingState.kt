/*
 * Models each state or row of the feedback listing, where id names the entry and review cards
 * reuse the feedback's id.
 */
package feedback

sealed class FeedbacksListingState(val id: String) {
    object Loading : FeedbacksListingState("Loading")

    object Error : FeedbacksListingState("Error")

    object WithoutScoreHeader : FeedbacksListingState("WithoutScoreHeader")

    data class Empty(val titleRes: Int, val messageRes: Int) : FeedbacksListingState("Empty")

    data class RatingsCard(
        val ratingData: FeedbacksListingRatingData
    ) : FeedbacksListingState("RatingsCard")

    /**
     * Shares the id "RatingsCard" with RatingsCard, so id alone does not tell the two apart.
     */
    data class RatingsCardWithPhotos(
        val ratingData: FeedbacksListingRatingData,
        val photos: FeedbacksListingPhotosData
    ) : FeedbacksListingState("RatingsCard")

    /**
     * The id comes from itemData.id, so it is unique per feedback.
     */
    data class ReviewItemCard(
        val itemData: FeedbacksListingData
    ) : FeedbacksListingState(itemData.id)
}
