/*
 * Gson model of a user's feedback: the overall score, scores by category, and a received count
 * that may be null.
 */
package com.fenlelia.trust.profile.reputation

import com.google.gson.annotations.SerializedName

data class UserFeedback(
    @SerializedName("overallScore")
    val overallScore: Float,
    @SerializedName("categoryScores")
    val categoryScores: Map<String, Float>,
    @SerializedName("receivedCount")
    val receivedCount: Int?
)
