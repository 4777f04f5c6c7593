/*
 * Deletes one conversation and its messages, letting the extractor pick which form the request
 * takes and running each delete through the atomic handler.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor

class DeleteConversationDAO(internal val atomicDatabaseHandler: AtomicDatabaseHandler, private val extractor: ConversationRequestExtractor) {

    fun execute(request: ConversationRequest) {
        // The first callback receives a single conversation id; the second receives an item type,
        // item id and partner id.
        extractor.execute(request, ConversationRequestExtractor.Callback.create(
                { conversationId ->
                    atomicDatabaseHandler.executeMessages { it.deleteMessages(conversationId) }
                    // In both branches, messages are deleted before the conversation row.
                    atomicDatabaseHandler.executeConversation { it.deleteConversation(conversationId) }
                },
                { itemType, itemId, partnerId ->
                    atomicDatabaseHandler.executeMessages { it.deleteMessages(itemId, itemType, partnerId) }
                    atomicDatabaseHandler.executeConversation { it.deleteConversation(request.itemId, request.itemType, request.partnerId) }
                }
        ))
    }
}
