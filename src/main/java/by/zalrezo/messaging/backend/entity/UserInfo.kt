/*
 * Holds a user's id, name and avatar URL, each falling back to its declared default when absent.
 */
package by.zalrezo.messaging.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
        @Json(name = "avatar_url") val avatarUrl: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "id") val id: Int = 0,
)
