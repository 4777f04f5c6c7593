package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body sent to mark a conversation read up to seqId.
 */
@JsonClass(generateAdapter = true)
internal class MarkConversationAsRead(
        /* ID до которого веч считаем прочитаным */
        @Json(name = "sequence_id") val seqId: Long
)
