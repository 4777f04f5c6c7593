/*
 * User data from JSON: id is required, while avatar_url and name default to empty strings when
 * absent.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "id") val id: String,
    @Json(name = "avatar_url") val avatarUrl: String = "",
    @Json(name = "name") val name: String = ""
)
