/*
 * Holds the whole notification settings payload, with the disclaimer under info and the topic list
 * under settings.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsSettings(
    @Json(name = "info")
    val disclaimer: NotificationDisclaimer,
    @Json(name = "settings")
    val topics: List<NotificationTopic>
)
