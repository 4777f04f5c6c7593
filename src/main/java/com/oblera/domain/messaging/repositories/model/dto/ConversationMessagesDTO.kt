package com.oblera.domain.messaging.repositories.model.dto

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.api.ConversationResult

/**
 * A page of a conversation's messages with the conversation they belong to. oldestMessageId (the
 * page hash of the previous page) is stored only when storeOldestMessageId is true, and may be
 * null.
 */
class ConversationMessagesDTO private constructor(
    private val messages: List<MessageModel>,
    private val conversationResult: ConversationResult,
    private val storeOldestMessageId: Boolean,
    private val oldestMessageId: String?
) {

    fun messages(): List<MessageModel> = messages

    fun conversationResult(): ConversationResult = conversationResult

    fun storeOldestMessageId(): Boolean = storeOldestMessageId

    fun oldestMessageId(): String? = oldestMessageId

    companion object {
        @JvmStatic
        fun create(
            messages: List<MessageModel>,
            conversationResult: ConversationResult,
            storeOldestMessageId: Boolean,
            oldestMessageId: String?
        ) = ConversationMessagesDTO(messages, conversationResult, storeOldestMessageId, oldestMessageId)
    }
}
