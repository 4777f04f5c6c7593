/*
 * Wraps the messages and inbox repositories so that server calls run with the current session's
 * id, while local-database operations pass straight through. Each request is identified by a
 * ConversationRequest. The extractor resolves it either to a server conversation id or to an item
 * type, item id and partner id triple, and each server-side method supplies one callback per case.
 * Results are Rx Single, Observable or Flowable streams, so nothing runs until a caller
 * subscribes. Closing the session clears the messages repository.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.database.dao.conversation.GetConversationDAO
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.dto.DeleteConversationDTO
import com.oblera.domain.messaging.repositories.repository.InboxRepository
import com.oblera.domain.messaging.repositories.repository.MessagesRepository
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import com.oblera.domain.messaging.repositories.source.OptionalExtractorCallback
import com.oblera.domain.messaging.repositories.source.SingleOptionalExtractorCallback
import com.oblera.domain.messaging.repositories.source.message.request.GetNewMessagesRequest
import com.oblera.domain.messaging.repositories.source.message.request.GetPreviousMessageRequest
import com.oblera.domain.messaging.repositories.source.message.request.InitialiseWithConversationIdRequest
import com.oblera.domain.messaging.repositories.source.message.request.InitialiseWithConversationInfoRequest
import com.oblera.domain.messaging.usecases.CloseSession
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.emptySingleOptional
import com.oblera.domain.messaging.utils.optional

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * Two DAOs serve local lookups and two repositories do the server work. Every session id used here
 * comes from the authenticated agent.
 */
@Mockable
open class MessagingAgent(
        internal val conversationDAO: GetConversationDAO,
        internal val inboxRepository: InboxRepository,
        internal val messagesRepository: MessagesRepository,
        internal val authenticatedAgent: AuthenticatedAgent,
        internal val extractor: ConversationRequestExtractor,
        private val messageDAO: GetMessageDAO
) : CloseSession {

    /**
     * Both extractor branches build a fetch request tagged with the session id: a known
     * conversation id gives an id-based request, otherwise the item/partner triple is used. If the
     * extractor yields an empty optional, no fetch happens and the result is false. Otherwise the
     * result is whatever getMessages emits.
     */
    open fun initialiseConversationMessages(request: ConversationRequest): Single<Boolean> =
            authenticatedAgent.executeSingleWithSession { session ->
                extractor.execute(request,
                        OptionalExtractorCallback.create(
                                { conversationId -> Optional.of(InitialiseWithConversationIdRequest(conversationId, session.id)) },
                                { itemType: String, itemId: String, partnerId: String ->
                                    Optional.of(InitialiseWithConversationInfoRequest(itemType, itemId, partnerId, session.id))
                                })
                )
                        .flatMapIfPresent(Single.just(false), { getMessageRequest -> messagesRepository.getMessages(getMessageRequest) })
            }

    /**
     * Reads only local data, so unlike the server calls it does not go through the authenticated
     * agent.
     */
    open fun getMessagesFromDatabase(request: ConversationRequest): Flowable<List<MessageModel>> =
            messagesRepository.getMessagesFromDatabase(request)

    /**
     * With a conversation id, the server call is made at once. With only item/partner data, the
     * stored conversation is looked up first and kept only if it already has a conversation id,
     * which is what lets the !! on conversationServerId hold.
     */
    open fun markMessageAsRead(request: ConversationRequest, messageId: String): Single<Optional<Boolean>> =
            authenticatedAgent.executeSingleWithSession { sessionDTO ->
                extractor.execute(request,
                        SingleOptionalExtractorCallback.create(
                                { conversationId -> messagesRepository.markMessageAsRead(sessionDTO.id, conversationId, messageId).map({ Optional.of(it) }) },
                                { _, _, _ ->
                                    conversationDAO.executeSingle(request).flatMap { optional ->
                                        optional
                                                .filter(ConversationModel::hasConversationId)
                                                .flatMapOptionalSingleIfPresent { model ->
                                                    messagesRepository.markMessageAsRead(sessionDTO.id, model.conversationServerId!!, messageId)
                                                            .map { it.optional() }
                                                }
                                    }
                                })
                )
            }

    open fun markConversationAsRead(conversationId: String): Observable<Boolean> =
            authenticatedAgent.executeWithSession { hlSession ->
                messagesRepository.markConversationAsRead(hlSession.id, conversationId)
            }

    /**
     * The order of checks matters: a request carrying both a conversation id and item data is
     * treated as a reply. After a reply, the conversation list is fetched again, and the reply's
     * result is emitted only once that fetch succeeds. A failed fetch therefore fails the whole
     * send even though the reply step succeeded.
     */
    open fun sendMessage(message: MessageModel, request: ConversationRequest, subject: String?): Single<Optional<MessageModel>> =
            if (request.hasConversationId)
                authenticatedAgent.executeSingleWithSession { session ->
                    messagesRepository
                            .replyMessage(session.id, message, request.conversationId!!)
                            .flatMap { messageModel ->
                                inboxRepository
                                        .getNewConversationList(session.id)
                                        .flatMap { _ ->
                                            Single.just(messageModel)
                                        }
                            }
                }
            else if (request.hasItemTypeItemIdAndPartnerId)
                /**
                 * No conversation exists yet, so the first message creates one from the
                 * item/partner triple, with the optional subject.
                 */
                authenticatedAgent.executeSingleWithSession { session ->
                    inboxRepository.createConversation(session.id, message, request, subject)
                }
            else {
                // Neither identifier is present, so the call is logged and resolves to an empty
                // optional instead of failing.
                Timber.e("Attempt to send a message $message with invalid conversationRequest: $request")
                emptySingleOptional()
            }

    /**
     * Only the success flag of the repository's response is passed on. The bulk request id, which
     * may be null, is forwarded unchanged.
     */
    open fun deleteConversation(conversationRequest: ConversationRequest, bulkRequestId: String?): Observable<Boolean> =
            authenticatedAgent.executeWithSession { sessionDTO ->
                inboxRepository
                        .deleteConversation(sessionDTO.id, conversationRequest, bulkRequestId)
                        .map(DeleteConversationDTO::isSuccess)
            }

    override fun closeSession() = messagesRepository.clear()

    /**
     * The repository's result is discarded: any successful completion maps to true, and only an
     * error signals failure.
     */
    open fun getNewMessages(conversationId: String, lastMessageId: String): Single<Boolean> {
        return authenticatedAgent.executeSingleWithSession { session ->
            messagesRepository.getMessages(GetNewMessagesRequest(conversationId, lastMessageId, session.id))
        }.map { true }
    }

    /**
     * Paging back needs the server id of the oldest loaded message. The local row is used only if
     * it is flagged loadPrevious and has a server id. A missing row, or either check failing,
     * yields true with no network call, and in that case no session is requested.
     */
    open fun getPreviousMessages(conversationId: String, localMessageId: Long): Single<Boolean> =
            messageDAO.executeSingle(localMessageId)
                    .flatMap { optional ->
                        optional
                                .filter { it.loadPrevious && it.hasServerId()}
                                .orNull
                                ?.let { firstMessageForPaging ->
                                    authenticatedAgent.executeSingleWithSession { session ->
                                        messagesRepository.getMessages(GetPreviousMessageRequest(session.id, conversationId, firstMessageForPaging.messageServerId!!))}
                                } ?: Single.just(true)
                    }

    /**
     * Like the database read above, these local updates and queries bypass the session.
     */
    open fun deleteMessage(messageId: Long): Single<Optional<Boolean>> =
            messagesRepository.deleteMessage(messageId)

    open fun updateAttachmentStatus(messageId: Long, attachmentStatus: Int): Single<Optional<Boolean>> =
            messagesRepository.updateAttachmentStatus(messageId, attachmentStatus)

    open fun getIdleMessages(request: ConversationRequest): Single<Optional<List<MessageModel>>> =
            messagesRepository.getIdleMessages(request)

    open fun updateAttachmentStatusWithErrorPermissionAsIdle(): Single<Optional<Int>> =
            messagesRepository.updateAttachmentStatusWithErrorPermissionAsIdle()
}
