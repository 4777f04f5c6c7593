/*
 * Gson model for a batch of answers plus optional review text; fields are var so it can be filled
 * in place.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class AnswersList(
    @SerializedName("answers")
    var answers:MutableList<Answer> = ArrayList(),
    @SerializedName("textReview")
    var textReview:String? = null,
    @SerializedName("commentQuestionLabelText")
    var commentQuestionLabelText: String? = null
)
