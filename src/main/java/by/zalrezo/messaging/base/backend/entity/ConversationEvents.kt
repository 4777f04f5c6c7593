/*
 * Wraps the list of conversation events found under the JSON key events.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationEvents(
    @Json(name = "events") val events: List<ConversationEvent>
)
