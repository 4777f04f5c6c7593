/*
 * Registration settings payload: a disclaimer read from the JSON key info and the list of topics
 * read from the key notifications.
 */
package by.zalrezo.settings.notifications.backend.entities.registration

import by.zalrezo.settings.notifications.backend.entities.NotificationDisclaimer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsRegistrationSettings(
    @Json(name = "info") val disclaimer: NotificationDisclaimer,
    @Json(name = "notifications") val topics: List<NotificationRegistrationSettingsTopic>
)
