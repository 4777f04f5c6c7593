/*
 * Holds the previous and next pagination cursors read from "prev_cursor" and "next_cursor"; either
 * may be null.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfiniteScroll(
    @Json(name = "prev_cursor") val previousCursor: String?,
    @Json(name = "next_cursor") val nextCursor: String?,
)
