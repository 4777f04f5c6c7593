/*
 * One image entry with an "id" and a hyphenated "full-size" key, both required non-null strings.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditFeedbackImage(
    @Json(name = "id") val id: String,
    @Json(name = "full-size") val fullSize: String
)
