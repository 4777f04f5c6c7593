/*
 * Reads a conversation's messages in three ways: as a Flowable stream, as a blocking Optional
 * result, or as a Single of idle messages. The stream and idle queries build a
 * ConversationRequestExtractor callback with one branch per way of naming the conversation (a
 * conversation id, or an item type, item id and partner id), and requestExtractor picks the branch
 * for the request. Each branch passes its query to a database handler, which supplies the message
 * DAO.
 */
package com.oblera.domain.messaging.database.dao.message

import androidx.arch.core.util.Function
import com.oblera.domain.messaging.base.Function3
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import com.oblera.domain.messaging.repositories.source.FlowableOptionalExtractorCallback
import io.reactivex.Flowable
import io.reactivex.Single

class GetMessagesListDAO(private val flowableDatabaseHandler: FlowableDatabaseHandler,
                         private val atomicDatabaseHandler: AtomicDatabaseHandler,
                         private val singleDatabaseHandler: SingleDatabaseHandler,
                         private val requestExtractor: ConversationRequestExtractor) {

    fun execute(request: ConversationRequest): Flowable<Optional<List<MessageModel>>> {
        // The third branch runs no query and yields an empty Optional flowable. Whichever branch
        // requestExtractor runs becomes the returned stream.
        val callback = ConversationRequestExtractor.Callback.create<Flowable<Optional<List<MessageModel>>>>(
            function = { conversationId -> flowableDatabaseHandler.executeMessage(extractor = { it.getMessagesFromConversationIdFlowable(conversationId) }) },
            function3 = { itemType, itemId, partnerId -> flowableDatabaseHandler.executeMessage(extractor = { it.getMessagesFromConversationInfoFlowable(itemType, itemId, partnerId) }) },
            callable = com.oblera.domain.messaging.base.Callable { Optional.emptyFlowable<List<MessageModel>>() }
        )
        return requestExtractor.execute(request, callback)
    }

    /**
     * Blocking lookup keyed by conversation server id; the Long overload below keys by
     * conversation id instead.
     */
    fun executeAtomic(conversationServerId: String): Optional<List<MessageModel>> =
            atomicDatabaseHandler.executeMessages { it.getMessagesFromConversationServerId(conversationServerId) }

    fun executeAtomic(conversationId: Long): Optional<List<MessageModel>> =
        atomicDatabaseHandler.executeMessages { it.getMessagesFromConversationId(conversationId) }

    /**
     * Only two branches are given here, unlike execute. Both ask for messages whose status is in
     * IDLE_MESSAGE_STATUS, one by conversation id and one by item type, item id and partner id.
     */
    fun getIdleMessages(request: ConversationRequest): Single<Optional<List<MessageModel>>> {
        return requestExtractor.execute(request, ConversationRequestExtractor.Callback.create(
                function = { conversationId -> singleDatabaseHandler.executeMessageSingle { it.getIdleMessages(conversationId, IDLE_MESSAGE_STATUS) } },
                function3 = { itemType, itemId, partnerId -> singleDatabaseHandler.executeMessageSingle { it.getIdleMessages(itemType, itemId, partnerId, IDLE_MESSAGE_STATUS) } }))
    }
}
