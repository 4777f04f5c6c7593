/*
 * Lists the kinds of WebSocket event; Moshi is told to create no adapter for this enum.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WebSocketEventType {
    MARK_INBOX_AS_READ,
    MARK_MESSAGE_AS_READ,
    CREATE_CONVERSATION,
    DELETE_CONVERSATIONS,
    CREATE_MESSAGE,
    BLOCK_USER,
    UNBLOCK_USER,
    BLOCK_CONVERSATION,
    UNBLOCK_CONVERSATION,
    MARK_MESSAGE_AS_REJECTED;

    /**
     * Lowercases the constant name, for example MARK_INBOX_AS_READ becomes "mark_inbox_as_read".
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
