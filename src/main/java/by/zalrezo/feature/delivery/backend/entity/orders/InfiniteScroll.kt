package by.zalrezo.feature.delivery.backend.entity.orders

import q10.g
import q10.i_2

/**
 * Both cursors may be absent or null; a null cursor is kept as null rather than failing.
 */
@i_2(generateAdapter = true)
data class InfiniteScroll(
    @g(name = "prev_cursor") val previousCursor: String?,
    @g(name = "next_cursor") val nextCursor: String?,
)
