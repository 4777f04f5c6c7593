/*
 * Describes one notification channel as read from JSON, with the Kotlin isEnabled mapped to the
 * JSON key is_enable.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "is_enable")
    val isEnabled: Boolean
)
