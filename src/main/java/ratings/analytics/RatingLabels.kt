/*
 * Maps the review request flag and the feedback status filters to short analytics labels.
 */
package ratings.analytics

import feedback.FeedbackFilter

object RatingLabels {

    fun getReviewLabel(requestReview: Boolean) = if (requestReview) "my-ads" else "deactivation"

    /**
     * Extension usable where RatingLabels members are in scope; any status other than the two
     * score filters gets an empty label.
     */
    fun FeedbackFilter.StatusFilter.getRatingLabel(): String {
        return if (this == FeedbackFilter.StatusFilter.OnlyWithoutScoreStatus) {
            "without_rating"
        } else if (this == FeedbackFilter.StatusFilter.SkipWithoutScoreStatus) {
            "with_rating"
        } else {
            ""
        }
    }
}
