/*
 * Delegates conversation-list initialisation to the inbox agent and returns its Single unchanged.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.InboxAgent

import io.reactivex.Single

class InitialiseConversationList(
    private val inboxAgent: InboxAgent
) {
    fun execute(): Single<Boolean> {
        return inboxAgent.initialiseConversationList()
    }
}
