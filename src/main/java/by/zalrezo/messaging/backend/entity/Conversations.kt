/*
 * Holds one page of a conversation list: missing numeric fields default to 0, and a missing
 * conversations list stays null.
 */
package by.zalrezo.messaging.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversations(
        @Json(name = "offset") val offset: Int = 0,
        @Json(name = "limit") val limit: Int = 0,
        @Json(name = "items") val items: Int = 0,
        @Json(name = "conversations") val conversations: List<ConversationItem>?,
)
