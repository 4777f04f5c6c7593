/*
 * Answers whether the stored conversation for a request carries any integration contexts, as a
 * Single of Boolean.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Single

class HasIntegrationsOngoing(private val conversationAgent: ConversationAgent) {

    fun execute(request: ConversationRequest): Single<Boolean> {
        return conversationAgent.getConversationSingleFromDatabase(request)
                .map {
                    // A missing conversation, or an integrationContextList that is null or empty,
                    // gives false.
                    it.flatMapIfPresent(false) {
                        !it.integrationContextList.isNullOrEmpty()
                    }
                }
    }
}
