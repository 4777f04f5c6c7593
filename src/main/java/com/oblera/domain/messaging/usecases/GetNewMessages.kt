/*
 * Decides how to sync one conversation's messages. It loads the stored conversation and, if it has
 * a conversation id, finds the newest stored message with a server id. When such a message exists,
 * only messages after it are fetched; otherwise the conversation's messages are initialised. A
 * conversation without an id yields false and the messaging agent is not called.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.GetNewestMessageWithServerIdDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.requireNonNull

import io.reactivex.Single

class GetNewMessages(
    private val messagingAgent: MessagingAgent,
    private val conversationAgent: ConversationAgent,
    private val newestMessageWithServerIdDAO: GetNewestMessageWithServerIdDAO
) {
    fun execute(request: ConversationRequest): Single<Boolean> = conversationAgent.getConversationSingleFromDatabase(request)
        .flatMap { conversationModelOptional: Optional<ConversationModel> ->
            conversationModelOptional
                .filter { conversationModel: ConversationModel -> conversationModel.hasConversationId() }
                .flatMapIfPresent(Single.just(false)) { conversationModel ->
                    conversationModel.pageHash?.isBlank()
                    // Precondition: a conversation that passed the id filter must also carry a
                    // server id, because the incremental fetch below dereferences it with !!.
                    requireNonNull(conversationModel.conversationServerId)
                    val lastMessageId: String = newestMessageWithServerIdDAO.executeAtomic(request)
                        .filter { messageModel: MessageModel -> messageModel.hasServerId() }
                        .doIf<String>({ messageModel: MessageModel -> messageModel.messageServerId.orEmpty() }) { "" }
                    // An empty id means no stored message has a server id yet, so there is no
                    // anchor for an incremental fetch.
                    if (lastMessageId.isNotEmpty()) {
                        messagingAgent.getNewMessages(conversationModel.conversationServerId!!, lastMessageId)
                    } else {
                        messagingAgent.initialiseConversationMessages(request)
                    }
                }
        }
}
