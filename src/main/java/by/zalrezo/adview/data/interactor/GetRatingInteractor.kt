/*
 * Decides whether an advert gets a rating block and, if it does, fetches its first feedbacks with
 * their score totals. It returns null to hide the block, EmptyRating when there are no reviews, or
 * RatingData.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.feedbacks.FeedbacksApi
import feedback2.ReviewData
import app.nl.FeedbackMapper

class GetRatingInteractor(
    private val feedbacksApi: FeedbacksApi,
    private val mapper: FeedbackMapper
) {

    suspend fun loadRating(ad: AdvertAV): Rating? {
        // Category 25010 always shows the rating block
        val shouldShowRating = ad.isBookingEnabled || ad.categoryId == 25010L || ad.isServices
        if (!shouldShowRating) return null

        // Requests two feedbacks from offset 0, so total comes from countByScores and not from the
        // size of this list.
        val feedbacks = feedbacksApi.adFeedbacks(ad.id, offset = 0, limit = 2, emptyMap()).getOrNull() ?: return null

        // Missing score counts hide the block even when feedbacks exist, because they are checked
        // before the emptiness test.
        val score = feedbacks.countByScores ?: return null
        if (feedbacks.feedbacks.isEmpty()) return Rating.EmptyRating

        return Rating.RatingData(
            rating = score.score,
            total = score.total,
            reviews = feedbacks.feedbacks.map { mapper.mapFeedback(it) }
        )
    }

    sealed class Rating {
        data class RatingData(val rating: Float, val total: Int, val reviews: List<ReviewData>) : Rating() {
            override fun toString() = "Data(rating=$rating, total=$total, reviews=$reviews)"
        }

        object EmptyRating : Rating() {
            override fun equals(other: Any?) = other is EmptyRating

            override fun hashCode() = 417044221

            override fun toString() = "Empty"
        }
    }

    companion object
}
