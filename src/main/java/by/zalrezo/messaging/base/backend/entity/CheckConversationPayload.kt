/*
 * Holds one ad id under the JSON key ad_id; as a data class, its equality compares adId.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class CheckConversationPayload(
    @Json(name = "ad_id")
    val adId: Long
)
