/*
 * Holds a hint, a placeholder and minimum and maximum lengths, read from the JSON keys "hint",
 * "placeholder", "min_length" and "max_length". None of the four has a default, so each must be
 * present.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ComplainReasonTextReviewResponse(
  @Json(name = "hint")
  public val hint: String,
  @Json(name = "placeholder")
  public val placeholder: String,
  @Json(name = "min_length")
  public val minLength: Int,
  @Json(name = "max_length")
  public val maxLength: Int,
)
