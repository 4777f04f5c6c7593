/*
 * Describes one checkbox group from the JSON keys type, title and options; all three are required,
 * and options is a list of RatingString.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.ratings.backend.entities.RatingString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public class FeedbackInputCheckboxResponse(
  @Json(name = "type") public val type: Int,
  @Json(name = "title") public val title: String,
  @Json(name = "options") public val options: List<RatingString>,
)
