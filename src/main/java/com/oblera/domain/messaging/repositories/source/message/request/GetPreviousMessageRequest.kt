package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import gj0.a_2
import mf0.n_2

/**
 * Loads the page before the oldest message already held, for scrolling back in history.
 */
class GetPreviousMessageRequest(
    val userId: String,
    override val conversationId: String,
    val oldestMessageId: String
) : GetMessageRequest {

    override val type = 2

    /**
     * next and reverse are both false here, the opposite of the newer-messages request, so the
     * page runs backwards from oldestMessageId.
     */
    private fun getToParameters(): Map<String, String> =
        mapOf(
            "pageHash" to oldestMessageId,
            "next" to "false",
            "reverse" to "false",
            "expanded" to "true",
            "presenceStatus" to "true"
        )

    override fun execute(apiRest: MessageApiRest): n_2<ConversationMessagesApiResult> {
        val result = apiRest.getConversationMessages(userId, conversationId, getToParameters())

        // The parameters map is rebuilt only to log it; the call above already used an equal map.
        a_2.a.s("MESSAGING_TAG").a("conversationId $conversationId user $userId to ${getToParameters()}")

        return result
    }
}
