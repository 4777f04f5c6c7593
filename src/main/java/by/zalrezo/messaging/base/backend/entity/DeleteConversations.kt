/*
 * Request body holding conversation ids, serialized under the JSON key conversation_ids.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteConversations(@Json(name = "conversation_ids") val ids: List<String>)
