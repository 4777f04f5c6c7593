/*
 * Asks the inbox agent whether conversations are cached, either all of them or one picked by
 * conversation id.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.InboxAgent

import io.reactivex.Single

class CheckCacheConversations(private val inboxAgent: InboxAgent) {

    fun execute(): Single<Boolean> {
        return inboxAgent.checkCacheConversations()
    }

    fun execute(conversationId: String): Single<Boolean> {
        return inboxAgent.checkCacheConversation(conversationId)
    }
}
