/*
 * Passes a conversation id to MessagingAgent to mark that conversation read, returning its Boolean
 * stream unchanged.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.MessagingAgent

import io.reactivex.Observable

class MarkConversationAsRead(private val messageAgent: MessagingAgent) {

    fun execute(conversationId: String): Observable<Boolean> {
        return messageAgent.markConversationAsRead(conversationId)
    }

}
