/*
 * Request sent for spam checking: optional subject, body text and numeric category.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpamValidationRequest(
    @Json(name = "subject") val subject: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "category") val category: Long?
)
