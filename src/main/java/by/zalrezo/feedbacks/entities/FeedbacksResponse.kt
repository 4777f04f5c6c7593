/*
 * Holds a parsed feedback-list JSON body and maps snake_case keys to properties; isMine,
 * withoutScoreStartIndex and total take their declared defaults when absent, while feedbacks is
 * required.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbacksResponse(
    @Json(name = "is_mine")
    val isMine: Boolean = false,
    @Json(name = "without_score_start_idx")
    val withoutScoreStartIndex: Int = -1,
    @Json(name = "feedbacks")
    val feedbacks: List<FeedbackResponse>,
    @Json(name = "count_by_scores")
    val countByScores: FeedbackCountByScoresResponse?,
    @Json(name = "total_sent_by_user")
    val total: Int = 0 // total feedbacks sent by user
)
