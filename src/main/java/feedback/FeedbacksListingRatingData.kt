/*
 * Rating summary: a score-count map, total feedbacks, a numeric score and its display text.
 */
package feedback

data class FeedbacksListingRatingData(
    val scores: Map<Int, Int> = emptyMap(),
    val totalFeedbacks: Int = 0,
    val score: Float = 0f,
    val scoreFormatted: String = "",
)
