/*
 * Bundles a feedback id, its review data, and whether the complaint option is shown.
 */
package feedback

import feedback2.ReviewData

data class FeedbacksListingReplyData(
    val id : String,
    val reviewData: ReviewData,
    val isComplainVisible: Boolean
)
