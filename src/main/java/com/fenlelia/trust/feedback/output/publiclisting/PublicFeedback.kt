/*
 * Gson-mapped model of one public feedback entry, in which every field may be missing; the JSON
 * key score fills normalizedScore.
 */
package com.fenlelia.trust.feedback.output.publiclisting

import com.fenlelia.trust.feedback.output.shared.model.Reply
import com.google.gson.annotations.SerializedName

import java.util.Date

data class PublicFeedback (
    @SerializedName("textReview") val textReview: String?,
    @SerializedName("score") val normalizedScore: Float?,
    @SerializedName("givenAt") val givenAt: Date?,
    @SerializedName("reply") val reply: Reply? = null
)
