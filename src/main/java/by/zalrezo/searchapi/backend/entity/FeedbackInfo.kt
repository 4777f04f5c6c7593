/*
 * Optional overall score and feedback count; each is null when its key is missing.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackInfo(
    @Json(name = "overall_score")
    val rating: String? = null,
    @Json(name = "count")
    val count: Int? = null
)
