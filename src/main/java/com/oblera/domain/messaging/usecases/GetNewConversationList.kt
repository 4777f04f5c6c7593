package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.InboxAgent

import io.reactivex.Single

/*
* Use case to get New conversation list.
*/
class GetNewConversationList(private val inboxAgent: InboxAgent) {

    /**
     * Delegates straight to the inbox agent to fetch the newest conversations.
     */
    fun execute(): Single<Boolean> = inboxAgent.getNewConversationList()
}
