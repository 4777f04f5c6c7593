package by.zalrezo.messaging.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * sender_info, ad_info and last_message have no default and must be present. The other three may
 * be omitted.
 */
@JsonClass(generateAdapter = true)
data class ConversationItem(
    @Json(name = "sender_info") val senderInfo: UserInfo,
    @Json(name = "conversation_id") val conversationId: String = "",
    @Json(name = "ad_info") val adInfo: AdInfo,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "last_message") val lastMessage: LastMessage,
    @Json(name = "unseen") val unseen: Int = 0
)
