/*
 * Looks up, in one blocking message-DAO call, the newest message in a conversation that has a
 * server id. The extractor picks a branch for the request: one queries by conversation server id,
 * the other by item type, item id and partner id. Both branches use the DAO that atomicHandler
 * passes in.
 */
package com.oblera.domain.messaging.database.dao.message

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor

class GetNewestMessageWithServerIdDAO(private val atomicHandler: AtomicDatabaseHandler, private val extractor: ConversationRequestExtractor) {

    fun executeAtomic(request: ConversationRequest): Optional<MessageModel> =
        atomicHandler.executeMessages {
            extractor.execute(
                request, ConversationRequestExtractor.Callback.create(
                { conversationServerId -> it.getNewestMessageWithServerIdFromConversationServerId(conversationServerId) },
                { itemType, itemId, partnerId -> it.getNewestMessageWithServerIdFromConversationInfo(itemType, itemId, partnerId) })
        )
    }
}
