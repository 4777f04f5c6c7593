/*
 * Describes one attachment by id, type and parameters; with no defaults, all three keys are
 * required when reading.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentPayload(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: AttachmentTypeResponse,
    @Json(name = "parameters")
    val params: AttachmentPayloadParams
)
