/*
 * Holds the preview of a conversation's last message. When timestamp is absent,
 * ZonedDateTime.now() is evaluated at each construction.
 */
package by.zalrezo.messaging.backend.entity

import org.threeten.bp.ZonedDateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastMessage(
        @Json(name = "preview") val preview: String = "",
        @Json(name = "attachments_count") val attachmentsCount: Int = 0,
        @Json(name = "timestamp") val timestamp: ZonedDateTime = ZonedDateTime.now(),
)
