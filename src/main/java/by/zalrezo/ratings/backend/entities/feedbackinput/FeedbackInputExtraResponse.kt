/*
 * Carries a recipient name, an optional profile image and an ad subject, read from recipient_name,
 * recipient_profile_image and ad_subject.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public class FeedbackInputExtraResponse(
  @Json(name = "recipient_name") public val name: String,
  @Json(name = "recipient_profile_image") public val image: String? = null,
  @Json(name = "ad_subject") public val adSubject: String,
)
