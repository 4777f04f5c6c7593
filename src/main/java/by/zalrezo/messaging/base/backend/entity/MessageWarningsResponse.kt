/*
 * Holds one warning's two text variants from JSON; both keys are required and non-null.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageWarningsResponse(
    @Json(name = "text_by") val textBy: String,
    @Json(name = "text_ru") val textRu: String
)
