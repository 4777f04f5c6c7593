/*
 * Lists the web socket event kinds; toString gives lower-case names, so MARK_INBOX_AS_READ prints
 * as mark_inbox_as_read.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class WebSocketEventType
{
    MARK_INBOX_AS_READ,
    MARK_MESSAGE_AS_READ,
    CREATE_CONVERSATION,
    DELETE_CONVERSATIONS,
    CREATE_MESSAGE,
    BLOCK_USER,
    UNBLOCK_USER
    ;
    // Locale.ROOT keeps the result independent of the device locale.
    override fun toString(): String = super.toString().lowercase(Locale.ROOT)
}
