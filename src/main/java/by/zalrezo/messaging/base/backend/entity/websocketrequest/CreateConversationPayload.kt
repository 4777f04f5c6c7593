/*
 * Declares the request to open a conversation, carrying a client-side id, the ad id and a nested
 * first message object.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConversationPayload(
    @Json(name = "client_conversation_id")
    val clientConversationId: String,
    @Json(name = "ad_id")
    val adId: Long,
    @Json(name = "message")
    val message: SendMessagePayload
)
