/*
 * Builds the rating summary from per-score counts. Null counts give default rating data.
 */
package feedbacks.mapping

import app.format2.DecimalFormatter
import by.zalrezo.feedbacks.entities.FeedbackCountByScoresResponse
import feedback.FeedbacksListingRatingData

class FeedbackRatingDataFormatter {
    fun formatRating(
        countByScores: FeedbackCountByScoresResponse?,
    ): FeedbacksListingRatingData {
        countByScores ?: return FeedbacksListingRatingData()
        // Keys run from 5 down to 1, and mapOf keeps insertion order, so iteration visits five
        // stars first. For example, five=10 and one=2 give {5=10, 4=…, 3=…, 2=…, 1=2}.
        val ratings = mapOf(
            5 to countByScores.five,
            4 to countByScores.four,
            3 to countByScores.three,
            2 to countByScores.two,
            1 to countByScores.one
        )

        return FeedbacksListingRatingData(
            scores = ratings,
            totalFeedbacks = countByScores.total,
            score = countByScores.score,
            scoreFormatted = DecimalFormatter.formatOneDecimal(countByScores.score)
        )
    }
}
