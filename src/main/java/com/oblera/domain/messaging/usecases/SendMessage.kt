/*
 * Sends a chat message as a reactive pipeline. The public execute checks whether the conversation
 * exists and, through doIf, either continues with true or with the messaging agent's conversation
 * initialisation. It then builds a message model from the text and optional file, and hands that
 * model to executeAfterDatabase. That step keeps only a non-sending message, marks it sending in
 * memory and through the DAO, uploads its file, and passes the upload result to the messaging
 * agent. Every stage carries an Optional.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.FileAgent
import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.actions.DoesConversationExist
import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.events.SendMessageEvent
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Single

import java.io.File

@Mockable
class SendMessage(
    private val messagingAgent: MessagingAgent,
    private val fileAgent: FileAgent,
    private val generateMessage: GenerateMessage,
    private val updateMessageDAO: UpdateMessageDAO,
    private val transformer: SchedulersTransformer,
    private val doesConversationExist: DoesConversationExist
) {

    /**
     * With this method we don't want to save a fake message in the DB.
     * We assume this message already exists in the DB but in NON_SENDING status
     */
    fun executeAfterDatabase(messageModel: MessageModel, request: ConversationRequest, subject: String? = null): Single<Optional<MessageModel>> =
        executeAfterDatabase(Optional.of(messageModel), request, subject)

    /**
     * With this method we don't want to save a fake message in the DB.
     * We assume this message already exists in the DB but in NON_SENDING status
     */
    fun executeAfterDatabase(
        optional: Optional<MessageModel>,
        request: ConversationRequest,
        subject: String?
    ): Single<Optional<MessageModel>> =
        transformer.execute(
            optional
                .filter { it.isNonSending }
                .toSingle()
        )
            .map { message ->
                message.map { newMessage ->
                    newMessage.setStatusSending()
                    // Persists the sending status just set in memory, so the stored row matches
                    // before the upload and send start.
                    updateMessageDAO.markAsSending(newMessage)
                    newMessage
                }
            }
            .flatMap { message ->
                message.flatMapOptionalSingleIfPresent { newMessage ->
                    fileAgent.uploadFile(newMessage)
                        .flatMap {
                            // Sending continues from the upload's result rather than the
                            // pre-upload model, and only if that result is present.
                            it.flatMapOptionalSingleIfPresent { sendingMessage ->
                                messagingAgent.sendMessage(sendingMessage, request, subject)
                            }
                        }
                }
            }

    /**
     * Pairs the send result with the tracking event returned by afterGenerateMessage, or null when
     * no callback is given.
     */
    fun execute(
        message: String,
        file: File?,
        request: ConversationRequest,
        createConversationData: CreateConversationData?,
        afterGenerateMessage: ((Optional<MessageModel>) -> SendMessageEvent?)? = null
    ): Single<Pair<Optional<MessageModel>, SendMessageEvent?>> =
        doesConversationExist.execute(request).flatMap {
            // The initialisation call is evaluated as an argument here whichever way doIf chooses.
            it.doIf(
                Single.just(true),
                messagingAgent.initialiseConversationMessages(request)
            )
        }.flatMap {
            generateMessage.execute(message, file, request, createConversationData).flatMap { messageModel ->
                    val event = afterGenerateMessage?.invoke(messageModel)
                    // Messages sent through execute never carry a subject.
                    executeAfterDatabase(messageModel, request, null).map {
                        Pair(it, event)
                    }
            }
        }

    /**
     * Passes no conversation data and drops the tracking event, keeping only the send result.
     */
    fun execute(message: String, file: File?, conversationId: String): Single<Optional<MessageModel>> =
        execute(message, file, ConversationRequest(conversationId), null).map { it.first }
}
