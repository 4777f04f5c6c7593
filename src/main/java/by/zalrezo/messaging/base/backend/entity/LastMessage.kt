/*
 * Summary of a conversation's latest message. Every field has a default, so an empty JSON object
 * gives a blank id and preview, sender 0, unread, zero attachments and the current time.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LastMessage(
    @Json(name = "id") val id: String = "",
    @Json(name = "sender_id") val senderId: Long = 0L,
    @Json(name = "read") val read: Boolean = false,
    @Json(name = "preview") val preview: String = "",
    @Json(name = "attachments_count") val attachmentsCount: Int = 0,
    // defaults to the current time
    @Json(name = "timestamp") val timestamp: ZonedDateTime = ZonedDateTime.now()
)
