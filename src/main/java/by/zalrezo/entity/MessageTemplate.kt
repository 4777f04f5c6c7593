/*
 * Holds one message template, an integer id plus its text, for Moshi JSON.
 */
package by.zalrezo.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageTemplate(
        @Json(name = "id") val id: Int,
        @Json(name = "text") val text: String
)
