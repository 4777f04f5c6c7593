/*
 * Pairs the total count from "overall_count" with the FeedbackPhoto list decoded from "images".
 */
package by.zalrezo.feedbacks.backend.model.images

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbacksPhotosResponse(
    @Json(name = "overall_count") val count: Int,
    @Json(name = "images") val images: List<FeedbackPhoto>
)
