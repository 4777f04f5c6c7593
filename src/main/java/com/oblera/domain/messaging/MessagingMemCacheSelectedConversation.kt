package com.oblera.domain.messaging

import com.oblera.domain.messaging.database.model.ConversationModel

/**
 * The conversation currently selected in the inbox, kept in memory.
 */
interface MessagingMemCacheSelectedConversation {
    var conversationSelected: ConversationModel?

    fun isEmpty(): Boolean

    fun isConversationSelected(conversationModel: ConversationModel): Boolean

    fun isConversationSelected(conversationId: String): Boolean

    fun clear()
}
