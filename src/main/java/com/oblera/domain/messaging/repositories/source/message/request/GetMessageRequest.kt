package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import io.reactivex.Single

/**
 * One strategy per kind of message fetch: 1 initial load, 2 older pages, 3 newer messages.
 */
interface GetMessageRequest {

    fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult>

    val type: Int
    val conversationId: String
}
