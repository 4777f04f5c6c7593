/*
 * Holds one notification topic, with a title, an optional subtitle that defaults to null and its
 * channel list, each mapped to a JSON key.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTopic(
    @Json(name = "display_title")
    val title: String,
    @Json(name = "sub_title")
    val subTitle: String? = null,
    @Json(name = "channels")
    val channels: List<NotificationChannel>
)
