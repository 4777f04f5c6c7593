/*
 * Declares the body that names an ad, serialized as a single ad_id number.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationIdPayload(
    @Json(name = "ad_id")
    val adId: Long
)
