/*
 * Holds one conversation ID, which JSON carries under the key conversation_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class MarkConversationAsReadPayload(
        /* ID чата */
        @Json(name = "conversation_id") val conversationId: String
)
