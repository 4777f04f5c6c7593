/*
 * Carries a single conversation id read from the conversation_id JSON key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationId(
    @Json(name = "conversation_id")
    val id: String
)
