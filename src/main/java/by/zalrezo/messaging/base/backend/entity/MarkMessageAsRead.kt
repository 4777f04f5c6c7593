package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body marking a message read up to seqId.
 */
@JsonClass(generateAdapter = true)
internal class MarkMessageAsRead(
        /* ID до которого веч считаем прочитаным */
        @Json(name = "sequence_id") val seqId: Long
)
