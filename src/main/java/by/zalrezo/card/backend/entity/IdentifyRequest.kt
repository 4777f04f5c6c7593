package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required and non-null; a request without any of them cannot be built.
 */
@JsonClass(generateAdapter = true)
data class IdentifyRequest(
    @Json(name = "user_info") val userInfo: UserInfo,
    @Json(name = "type") val type: IdentifyType,
    @Json(name = "card_flow_id") val cardFlowId: String,
)
