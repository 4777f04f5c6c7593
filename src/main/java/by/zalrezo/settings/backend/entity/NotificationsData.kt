/*
 * Wraps the list of notifications found under the notifications key of a JSON object.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsData(
    @Json(name = "notifications")
    val notifications: List<Notification>
)
