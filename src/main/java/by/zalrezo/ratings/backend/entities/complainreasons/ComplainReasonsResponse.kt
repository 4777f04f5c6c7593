/*
 * Holds the complaint reasons decoded from the JSON key reasons; the list is required and
 * non-null.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public class ComplainReasonsResponse(
  @Json(name = "reasons") public val reasons: List<ComplainReasonResponse>,
)
