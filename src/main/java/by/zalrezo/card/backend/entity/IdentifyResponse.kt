/*
 * Wraps a single UserIdentify value under the JSON key user_identify.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifyResponse(
    @Json(name = "user_identify") val userIdentify: UserIdentify,
)
