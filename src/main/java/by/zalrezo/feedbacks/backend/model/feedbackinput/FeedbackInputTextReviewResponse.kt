/*
 * Describes a text review field: its id, title, placeholder and two length limits, each declared
 * non-null and without a default.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTextReviewResponse(
  @Json(name = "id")
  val id: Int,

  @Json(name = "title")
  val title: String,

  @Json(name = "placeholder")
  val placeholder: String,

  @Json(name = "max_length")
  val maxLength: Int,

  @Json(name = "min_length")
  val minLength: Int
)
