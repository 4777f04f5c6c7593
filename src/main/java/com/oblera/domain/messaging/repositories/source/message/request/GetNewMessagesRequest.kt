/*
 * Builds the query for messages newer than lastMessageId and runs it against the conversation-id
 * fetch endpoint.
 */
package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import io.reactivex.Single

class GetNewMessagesRequest(
    override val conversationId: String,
    val lastMessageId: String,
    val userId: String
) : GetMessageRequest {

    override val type = 3

    /**
     * Paging is anchored at pageHash = lastMessageId, with next and reverse both true.
     * GetPreviousMessageRequest does the opposite and sets both to false.
     */
    private fun getParameters(): Map<String, String> =
        mapOf(
            "pageHash" to lastMessageId,
            "next" to "true",
            "reverse" to "true",
            "expanded" to "true",
            "presenceStatus" to "true"
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> =
        apiRest.getConversationMessages(userId, conversationId, getParameters())
}
