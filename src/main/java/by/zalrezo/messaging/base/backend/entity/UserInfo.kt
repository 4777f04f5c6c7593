package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The other side of a conversation (ConversationItem.senderInfo). A missing key falls back to an
 * empty string or 0.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "avatar_url") val avatarUrl: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "id") val id: Long = 0L,
)
