package by.zalrezo.messaging.backend.entity

import sd0.g_2
import sd0.i_2

/**
 * sender_info, ad_info and last_message have no default and must be present. The other three may
 * be omitted.
 */
@i_2(generateAdapter = true)
data class ConversationItem(
    @g_2(name = "sender_info") val senderInfo: UserInfo,
    @g_2(name = "conversation_id") val conversationId: String = "",
    @g_2(name = "ad_info") val adInfo: AdInfo,
    @g_2(name = "created_at") val createdAt: String = "",
    @g_2(name = "last_message") val lastMessage: LastMessage,
    @g_2(name = "unseen") val unseen: Int = 0
)
