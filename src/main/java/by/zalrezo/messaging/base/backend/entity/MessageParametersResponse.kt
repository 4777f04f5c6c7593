/*
 * Holds a message's optional display fields as read from JSON. Every property has a default, so
 * any key may be absent, and missing warnings become an empty list.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageParametersResponse(
    @Json(name = "label") val label: String? = null,
    @Json(name = "header") val header: String? = null,
    @Json(name = "link") val link: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "sub_text") val subText: String? = null,
    @Json(name = "warnings") val warnings: List<MessageWarningsResponse> = emptyList(),
    @Json(name = "reject_reason") val rejectReason: MessageWarningsResponse? = null
)
