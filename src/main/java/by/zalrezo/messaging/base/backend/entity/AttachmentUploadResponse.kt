/*
 * Holds the reply to an attachment upload: the JSON filename key, kept as id, and the download
 * URL.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentUploadResponse(
    @Json(name = "filename")
    val id: String,
    @Json(name = "download_url")
    val downloadUrl: String
)
