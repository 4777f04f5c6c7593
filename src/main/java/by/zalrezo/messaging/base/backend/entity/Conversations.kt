/*
 * Holds one page of conversation results with the offset, limit and count used for paging.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversations(
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int = 0,
    @Json(name = "items")
    val items: Int = 0,
    @Json(name = "conversations")
    val conversations: List<ConversationItem>?
) {
    /**
     * Offset 20 with 10 items gives 30.
     */
    fun getNewOffset() = offset + items
    /**
     * For example, 7 items against a limit of 10 gives true.
     */
    fun isLastItems() = items != limit
}
