/*
 * Common contract for fetching a page of messages: each implementation builds its own query
 * options and picks the MessageApiRest overload inside execute. Each also carries a numeric type
 * and a conversation id.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.message.MessageApiRest
import io.reactivex.Single

internal interface GetMessageRequest {

    fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult>

    val type: Int
    val conversationId: String
}
