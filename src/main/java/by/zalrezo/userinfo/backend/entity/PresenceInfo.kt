/*
 * Holds a user's last-activity time and online flag; absent fields default to null and false.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PresenceInfo(
    @Json(name = "last_activity") val lastActivity: ZonedDateTime? = null,
    @Json(name = "is_online") val isOnline: Boolean = false
)
