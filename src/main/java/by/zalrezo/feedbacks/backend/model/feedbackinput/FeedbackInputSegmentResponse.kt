/*
 * Holds one segment read from JSON: the four scalar members may be null or absent, but template
 * must be present and non-null.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputSegmentResponse(
    @Json(name = "segment_id")
    val segmentId: Int?,

    @Json(name = "label")
    val label: String?,

    @Json(name = "sub_label")
    val sublabel: String?,

    @Json(name = "feedback_id")
    val feedbackId: String?,

    @Json(name = "template")
    val template: FeedbackInputTemplateResponse
)
