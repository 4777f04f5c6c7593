/*
 * Holds the image id returned in a JSON body under the key "id".
 */
package by.zalrezo.feedbacks.backend.model.images

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackImageUploadResponse(
    @Json(name = "id") val id: String
)
