package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of CounterApi.getUnreadCount: the number of unread messages of the signed-in user,
 * serialised as {"count": 3}.
 */
@JsonClass(generateAdapter = true)
data class UnreadCount(
    @Json(name = "count")
    val count: Int
)
