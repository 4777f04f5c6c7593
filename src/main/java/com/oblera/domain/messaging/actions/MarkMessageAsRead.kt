/*
 * Marks one message read through MessagingAgent, from raw ids or from a prepared
 * ConversationRequest.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.MessagingAgent
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Single

class MarkMessageAsRead(private val messageAgent: MessagingAgent) {

    fun execute(conversationId: String?, messageId: String?): Single<Optional<Boolean>> {
        // A null or empty id on either side returns Optional.emptySingle() without calling the
        // agent; otherwise a request is built from the conversation id alone.
        return if (conversationId.isNullOrEmpty() || messageId.isNullOrEmpty()) Optional.emptySingle() else
            messageAgent.markMessageAsRead(ConversationRequest(conversationId), messageId)
    }

    fun execute(request: ConversationRequest, messageServerId: String): Single<Optional<Boolean>> {
        return messageAgent.markMessageAsRead(request, messageServerId)
    }

}
