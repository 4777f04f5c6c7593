/*
 * Streams the stored messages for a conversation request from MessagingAgent as a Flowable of
 * lists, without changing them.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Flowable

class LoadMessageFromDatabase(private val messagingAgent: MessagingAgent) {

    fun execute(request: ConversationRequest): Flowable<List<MessageModel>> = messagingAgent.getMessagesFromDatabase(request)
}
