/*
 * Batch request body holding a confirm flag and the ids of the channels to unsubscribe from.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannelsRequest(
    @Json(name = "confirm")
    val confirm: Boolean,
    @Json(name = "unsubscribe")
    val unsubscribe: List<Long>
)
