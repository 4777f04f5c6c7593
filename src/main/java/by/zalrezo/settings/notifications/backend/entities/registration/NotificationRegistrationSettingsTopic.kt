/*
 * Data class for one notification topic, with its id, display title, subtitle and order as named
 * by the JSON keys.
 */
package by.zalrezo.settings.notifications.backend.entities.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRegistrationSettingsTopic(
    @Json(name = "id") val id: Long,
    @Json(name = "display_title") val title: String,
    @Json(name = "sub_title") val subTitle: String,
    @Json(name = "order") val order: Int
)
