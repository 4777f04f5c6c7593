/*
 * Describes message operations that a source may support; every method has a default that does
 * nothing or returns an empty Observable, so an implementer overrides only what it handles.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.source.message.request.GetMessageRequest
import io.reactivex.Observable

interface MessageDataSource {

    fun populate(dto: ConversationMessagesDTO) {}

    fun populateMessage(message: MessageModel) {}

    fun populateMessageAsRead(messageId: String, isRead: Boolean?) {}

    /**
     * Callers get completion with no items, not an error, from any source that leaves these
     * Observable methods unimplemented.
     */
    fun getMessages(request: GetMessageRequest): Observable<ConversationMessagesDTO> = Observable.empty()

    fun replyMessage(userId: String, message: MessageModel, conversationId: String): Observable<MessageModel> = Observable.empty()

    fun setMessageAsRead(userId: String, conversationId: String, messageId: String): Observable<Boolean> = Observable.empty()

    fun setConversationAsRead(userId: String, conversationId: String): Observable<Boolean> = Observable.empty()
}
