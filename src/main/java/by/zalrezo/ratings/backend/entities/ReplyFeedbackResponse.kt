/*
 * Holds a feedback identifier as a string, carried in JSON under "feedback_id".
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ReplyFeedbackResponse(
  @Json(name = "feedback_id")
  public val feedbackId: String,
)
