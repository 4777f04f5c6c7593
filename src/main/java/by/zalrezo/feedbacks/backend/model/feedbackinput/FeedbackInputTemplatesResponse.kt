/*
 * Holds the whole templates payload: a required extra member and a required map from
 * FeedbackSegmentType to a segment.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTemplatesResponse(
  @Json(name = "extra")
  val extra: FeedbackInputExtraResponse,

  @Json(name = "templates")
  val templates: Map<FeedbackSegmentType, FeedbackInputSegmentResponse>,
)
