/*
 * Lists request kinds together with the wire strings they stand for. Because toString returns that
 * string, interpolating a constant yields, for example, "get_messages_delta_v2" rather than the
 * constant name.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WebSocketRequestType(val value: String) {
    SYNC_INBOX("get_conversations_by_timestamp_v2"),

    SYNC_INBOX_WITH_DELTA("get_conversations_delta_v2"),

    CONVERSATION_SYNC("get_messages_by_timestamp_v2"),

    CONVERSATION_SYNC_WITH_DELTA("get_messages_delta_v2"),

    PAUSE("pause"),

    UNPAUSE("unpause"),

    SEND_MESSAGE("send_message"),

    DELETE_CONVERSATIONS("delete_conversations"),

    CREATE_CONVERSATION("create_conversation"),

    MARK_CONVERSATION_AS_READ("mark_conversation_as_read"),

    MARK_MESSAGE_AS_READ("mark_message_as_read"),

    GET_CONVERSATION("get_conversation_v3"),

    CHECK_CONVERSATION("check_conversation"),

    UNREAD_COUNTER("unread_counter"),

    BLOCK_USER("block_user_v2"),

    UNBLOCK_USER("unblock_user_v2"),

    GET_PRESENCE("get_presence_v2"),

    MARK_CONVERSATION_AS_UNREAD("mark_conversation_as_unread");

    /**
     * Without this override, toString would return the constant name, such as UNBLOCK_USER.
     */
    override fun toString() = value
}
