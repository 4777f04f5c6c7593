/*
 * Gson model for one question's answer; rating and maxRating default to 0 and skipped to null.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("question")
    val questionLink: String,
    @SerializedName("rating")
    val rating: Int = 0,
    @SerializedName("scalePoints")
    val maxRating: Int = 0,
    @SerializedName("skipped")
    val skipped: Boolean? = null
)
