/*
 * Carries a rejection event: a required message ID and optional warnings explaining the rejection,
 * which default to null.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.MessageWarningsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkMessageAsRejectedEventResponse(
    /**
     * Message ID.
     */
    @Json(name = "message_id")
    val messageId: String,

    /**
     * Warnings.
     */
    @Json(name = "reject_reason")
    val rejectReason: MessageWarningsResponse? = null
)
