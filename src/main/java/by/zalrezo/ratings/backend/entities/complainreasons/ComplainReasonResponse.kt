/*
 * Describes a complaint reason by id and title. textReview is read from "text_review" and defaults
 * to null when that key is absent.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ComplainReasonResponse(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "title")
  public val title: String,
  @Json(name = "text_review")
  public val textReview: ComplainReasonTextReviewResponse? = null,
)
