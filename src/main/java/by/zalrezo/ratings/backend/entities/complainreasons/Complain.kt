/*
 * Carries a complaint as a reason id under "complaint_reason_id" and free text under
 * "text_review". Both values are required.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class Complain(
  @Json(name = "complaint_reason_id")
  public val id: Int,
  @Json(name = "text_review")
  public val text: String,
)
