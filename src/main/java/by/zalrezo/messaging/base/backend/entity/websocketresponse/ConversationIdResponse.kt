/*
 * Holds the conversation id that is read from the JSON key conversation_id.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationIdResponse(
    @Json(name = "conversation_id") val id: String
)
