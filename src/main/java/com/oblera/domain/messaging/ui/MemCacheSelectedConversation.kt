package com.oblera.domain.messaging.ui

import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.utils.isNull

/**
 * Holds at most one selected conversation in memory. It is open so callers can subclass it, and
 * nothing here synchronises access across threads.
 */
open class MemCacheSelectedConversation: MessagingMemCacheSelectedConversation {

    override var conversationSelected: ConversationModel? = null

    /**
     * Return true if no conversation is selected
     */
    override fun isEmpty(): Boolean {
        return conversationSelected == null
    }

    /**
     * Return true if this conversation is selected
     */
    override fun isConversationSelected(
        conversationModel: ConversationModel
    ): Boolean {
        return conversationSelected?.let {
            // Matches when the server ids are equal. If either side has no server id yet, it falls
            // back to matching item id, item type and partner id. Because && binds tighter than
            // ||, the fallback applies only when an id is missing. Two null ids do not match on the
            // first comparison; they use the fallback.
            (it.conversationServerId != null && it.conversationServerId == conversationModel.conversationServerId)
                || (isNull(it.conversationServerId)
                || isNull(conversationModel.conversationServerId))
                && it.itemId == conversationModel.itemId
                && it.itemType == conversationModel.itemType
                && it.partnerId == conversationModel.partnerId
        } ?: false
    }

    /**
     * Return true if this conversation  id is selected
     */
    override fun isConversationSelected(
        conversationId: String
    ): Boolean {
        // Compares only the server id. A selected conversation with a null server id never
        // matches, because the parameter is non-null.
        return conversationSelected?.let {
            it.conversationServerId == conversationId
        } ?: false
    }

    /**
     * Clear the currently selected conversation
     */
    override fun clear() {
        conversationSelected = null
    }
}
