/*
 * The top-level feedback input payload, pairing a template object with an extra object; both keys
 * are required and non-null.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputResponse(
    @Json(name = "template") val template: FeedbackInputTemplateResponse,
    @Json(name = "extra") val extra: FeedbackInputExtraResponse
)
