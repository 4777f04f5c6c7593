/*
 * Holds the "incoming" flag of an inbox-read event; it is false when JSON omits it.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkInboxAsReadEventResponse(
    @Json(name = "incoming")
    val isIncoming: Boolean = false
)
