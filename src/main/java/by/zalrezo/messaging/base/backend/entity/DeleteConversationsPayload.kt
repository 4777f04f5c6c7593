/*
 * Request body whose JSON key ids is held in the property named limit.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteConversationsPayload(
      @Json(name = "ids") val limit: List<String>,
)
