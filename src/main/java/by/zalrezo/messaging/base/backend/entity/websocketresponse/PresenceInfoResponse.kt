package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Reply to GetPresence. The JSON key is "lastActivity" in camel case, unlike the snake case used
 * by other entities here.
 */
@JsonClass(generateAdapter = true)
data class PresenceInfoResponse(
    @Json(name = "online")
    val online: Boolean,
    @Json(name = "lastActivity")
    val time: ZonedDateTime
)
