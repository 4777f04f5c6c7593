/*
 * Holds a reply time string read from the reply_time JSON key, with an empty default when the key
 * is missing.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyTimeResponse(
    @Json(name = "reply_time") val replyTime: String = ""
)
