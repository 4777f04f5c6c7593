/*
 * Holds up to five optional lists of checkbox groups, keyed in JSON by "0.2" through "1.0", and
 * lets callers pick one list by an integer rating.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public class FeedbackInputCheckboxesResponse(
  @Json(name = "0.2") public val oneStar: List<FeedbackInputCheckboxResponse>? = null,
  @Json(name = "0.4") public val twoStar: List<FeedbackInputCheckboxResponse>? = null,
  @Json(name = "0.6") public val threeStar: List<FeedbackInputCheckboxResponse>? = null,
  @Json(name = "0.8") public val fourStar: List<FeedbackInputCheckboxResponse>? = null,
  @Json(name = "1.0") public val fiveStar: List<FeedbackInputCheckboxResponse>? = null,
) {
  /**
   * Rating 1 returns the "0.2" list and 5 returns the "1.0" list. Any other rating, such as 0 or
   * 6, returns null.
   */
  public fun getByRating(rating: Int): List<FeedbackInputCheckboxResponse>? = when (rating) {
      1 -> oneStar
      2 -> twoStar
      3 -> threeStar
      4 -> fourStar
      5 -> fiveStar
      else -> null
  }
}
