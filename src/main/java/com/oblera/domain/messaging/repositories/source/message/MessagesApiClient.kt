/*
 * Implements the network side of MessageDataSource over the REST interface and injected mappers.
 * Replying and marking a message read first record a sending state through UpdateMessageDAO, then
 * call the server; fetching messages passes the conversation result through FetchAds before
 * mapping. Methods not overridden keep the interface's empty defaults.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.exceptions.ConversationNotFoundException
import com.oblera.domain.messaging.repositories.mapper.ConversationMessagesApiMapper
import com.oblera.domain.messaging.repositories.mapper.MessageApiMapper
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper
import com.oblera.domain.messaging.repositories.model.api.ReadMessage
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.source.FetchAds
import com.oblera.domain.messaging.repositories.source.message.request.GetMessageRequest
import com.oblera.domain.messaging.utils.observableJust
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.HttpException

class MessagesApiClient(
    private val messagesApiRest: MessageApiRest,
    private val conversationMessagesApiMapper: ConversationMessagesApiMapper,
    private val messageApiMapper: MessageApiMapper,
    private val updateMessageDAO: UpdateMessageDAO,
    private val fetchAds: FetchAds,
    private val mapper: MessageTypeMapper
) : MessageDataSource {

    override fun getMessages(request: GetMessageRequest): Observable<ConversationMessagesDTO> =
        request
            .execute(messagesApiRest)
            .toObservable()
            .flatMap { result ->
                listOfNotNull(result.conversationApiResult).let { itemList ->
                    fetchAds.executeMessages(itemList).map { result to it }
                }
            }
            .zipWith(Observable.just(request.type), conversationMessagesApiMapper)
            .onErrorResumeNext( Function {
                // Only HTTP 404 is translated; every other error, HTTP or not, passes through
                // unchanged.
                if (it is HttpException && it.code() == CREATE_CONVERSATION_NOT_FOUND_STATUS) {
                    Observable.error(ConversationNotFoundException())
                } else Observable.error(it)
            })

    override fun replyMessage(userId: String, message: MessageModel, conversationId: String): Observable<MessageModel> =
        updateMessageDAO
            .markSending(message)
            .flatMapObservable {
                messagesApiRest
                    .replyMessage(userId, conversationId, com.oblera.domain.messaging.repositories.source.message.request.ReplyMessageApiRequest(message, mapper))
                    .toObservable()
                    .zipWith(observableJust(message), messageApiMapper)
            }

    override fun setMessageAsRead(userId: String, conversationId: String, messageId: String): Observable<Boolean> =
        updateMessageDAO
            .markSendingRead(messageId)
            .flatMapObservable {
                messagesApiRest
                    .setMessageAsRead(userId, conversationId, messageId, ReadMessage.create())
                    .map { it.isSuccessful }
                    .toObservable()
            }
            .doOnError { updateMessageDAO.markComplete(messageId) }

    override fun setConversationAsRead(userId: String, conversationId: String): Observable<Boolean> =
        messagesApiRest
            .setConversationAsRead(userId, conversationId)
            .map { it.isSuccessful }
            .toObservable()
}

const val PARAM_START_MESSAGE_ID = "pageHash"
const val PARAM_NEXT = "next"
const val PARAM_REVERSE = "reverse"
const val PARAM_EXPANDED = "expanded"
const val PARAM_PRESENCE = "presenceStatus"

const val TRUE_STRING = "true"
const val FALSE_STRING = "false"

/**
 * HTTP Not Found, checked in getMessages.
 */
const val CREATE_CONVERSATION_NOT_FOUND_STATUS = 404
