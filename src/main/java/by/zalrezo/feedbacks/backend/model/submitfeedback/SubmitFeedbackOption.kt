/*
 * Wraps a single required option id, which uses the JSON key id.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackOption(@Json(name = "id") val id: Int)
