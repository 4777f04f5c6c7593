/*
 * Lists the request kinds; toString yields the lowercase constant name, so MARK_MESSAGE_AS_READ
 * prints as "mark_message_as_read".
 */
package by.zalrezo.messaging.base.backend.entity

import java.util.Locale

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WebSocketRequestType {
    SEND_MESSAGE,
    DELETE_CONVERSATIONS,
    CREATE_CONVERSATION,
    CONVERSATION_EVENTS,
    MARK_CONVERSATION_AS_READ,
    MARK_MESSAGE_AS_READ,
    GET_CONVERSATION,
    CHECK_CONVERSATION,
    UNREAD_COUNTER,
    BLOCK_USER,
    UNBLOCK_USER,
    GET_PRESENCE;

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
