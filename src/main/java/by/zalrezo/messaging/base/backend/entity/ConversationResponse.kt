/*
 * Holds one conversation as Moshi reads it from JSON, mapping snake_case keys to Kotlin
 * properties. participantInfo, lastMessageResponse and integrations have no defaults, so a payload
 * without them fails to parse. Every other property falls back to its declared default when its
 * key is absent, for example zero unseen or type UNKNOWN.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter = true pairs this class with ConversationResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ConversationResponse(
    @Json(name = "participant_info") val participantInfo: UserInfoResponse,
    @Json(name = "conversation_id") val conversationId: String = "",
    @Json(name = "client_conversation_id") val clientConversationId: String? = null,
    @Json(name = "ad_info") val adInfoResponse: AdInfoResponse? = null,
    @Json(name = "created_at") val createdAt: ZonedDateTime? = null,
    @Json(name = "last_message") val lastMessageResponse: LastMessageResponse,
    @Json(name = "unseen") val unseen: Int = 0,
    @Json(name = "type") val type: ConversationTypeResponse = ConversationTypeResponse.UNKNOWN,
    @Json(name = "is_blocked_participant") val isBlocked: Boolean = false,
    @Json(name = "is_blocked_by_participant") val isMeBlocked: Boolean = false,
    @Json(name = "marked_as_unread") val markedAsUnread: Boolean = false,
    @Json(name = "is_blocked") val isConversationBlocked: Boolean = false,
    @Json(name = "integrations") val integrations: List<ConversationIntegrationResponse>,
)
