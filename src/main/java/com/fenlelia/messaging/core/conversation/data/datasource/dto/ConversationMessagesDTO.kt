/*
 * Bundles a list of MessageModel entries with their ConversationResult, plus a flag on whether to
 * store oldestMessageId, which may be null.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.MessageModel

data class ConversationMessagesDTO(
    val messages: List<MessageModel>,
    val conversationResult: ConversationResult,
    val storeOldestMessageId: Boolean,
    val oldestMessageId: String?
)
