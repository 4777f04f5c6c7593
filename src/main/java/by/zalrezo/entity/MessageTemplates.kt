/*
 * Wraps the list of message templates found under the JSON key "templates".
 */
package by.zalrezo.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageTemplates(
        @Json(name = "templates") val templates: List<MessageTemplate>
)
