/*
 * Request body that asks for one channel, identified by id, to be enabled or disabled.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannelSwitch(
    @Json(name = "id")
    val id: Long,
    @Json(name = "enable")
    val enable: Boolean
)
