/*
 * Holds a last-message record decoded from JSON; every property has a default, so any key may be
 * absent, and a missing timestamp becomes the current time when the object is built.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LastMessageResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "is_mine") val isMine: Boolean = false,
    @Json(name = "read") val read: Boolean = false,
    @Json(name = "preview") val preview: String = "",
    @Json(name = "attachments_count") val attachmentsCount: Int = 0,
    @Json(name = "timestamp") val timestamp: ZonedDateTime = ZonedDateTime.now(),
    @Json(name = "rejected") val rejected: Boolean = false,
)
