package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Reply to SendMessage: the server id and time of the delivered message. All three fields are
 * required; message_ts needs a ZonedDateTime adapter registered in Moshi.
 */
@JsonClass(generateAdapter = true)
data class SendMessageResponse(
    @Json(name = "message_id")
    val serverId: String,
    @Json(name = "message_ts")
    val timestamp: ZonedDateTime,
    @Json(name = "sequence_id")
    val sequenceId: Long
)
