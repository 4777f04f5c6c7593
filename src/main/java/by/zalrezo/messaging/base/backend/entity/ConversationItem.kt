/*
 * Describes one conversation entry as the backend sends it: each snake_case JSON key maps to a
 * property, absent optional keys take the defaults shown, and senderInfo and lastMessage have no
 * default, so they must be present.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator produce ConversationItemJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class ConversationItem(
    @Json(name = "sender_info")
    val senderInfo: UserInfo,
    @Json(name = "conversation_id")
    val conversationId: String = "",
    @Json(name = "client_conversation_id")
    val clientConversationId: String? = null,
    @Json(name = "ad_info")
    val adInfo: AdInfo? = null,
    @Json(name = "created_at")
    val createdAt: String = "",
    @Json(name = "last_message")
    val lastMessage: LastMessage,
    @Json(name = "unseen")
    val unseen: Int = 0,
    @Json(name = "last_sequence_id")
    val lastSequenceId: Long = 0,
    @Json(name = "type")
    val type: ConversationType = ConversationType.UNKNOWN,
    @Json(name = "is_blocked_participant")
    val isBlocked: Boolean = false,
    @Json(name = "is_blocked_by_participant")
    val isMeBlocked: Boolean = false
)
