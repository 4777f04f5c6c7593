/*
 * Lists event kinds; toString lowercases the constant name, so CREATE_MESSAGE prints as
 * create_message.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class ConversationEventType {

    MARK_INBOX_AS_READ,
    MARK_MESSAGE_AS_READ,
    CREATE_MESSAGE;

    override fun toString(): String = super.toString().lowercase()
}
