/*
 * Holds one free-text answer together with its numeric id; Moshi generates the JSON adapter.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SubmitFeedbackTextReview(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "answer")
  public val answer: String,
)
