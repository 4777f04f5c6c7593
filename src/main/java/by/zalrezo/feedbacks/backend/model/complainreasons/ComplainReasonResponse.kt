/*
 * Holds one complaint reason read from JSON: a numeric id, a title, and optional text-review
 * settings that default to null.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplainReasonResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "text_review")
    val textReview: ComplainReasonTextReviewResponse? = null
)
