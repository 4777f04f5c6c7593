/*
 * Uploaded attachment read from JSON; the filename key fills id, and neither property has a
 * default.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentUpload(
    @Json(name = "filename") val id: String,
    @Json(name = "download_url") val downloadUrl: String
)
