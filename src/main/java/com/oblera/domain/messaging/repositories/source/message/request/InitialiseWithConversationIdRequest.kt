/*
 * First load of a conversation by its id. It sends no pageHash or next parameter, unlike the two
 * paging requests.
 */
package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import io.reactivex.Single

class InitialiseWithConversationIdRequest(
    override val conversationId: String,
    val userId: String
) : GetMessageRequest {

    /**
     * Type 1 is shared with InitialiseWithConversationInfoRequest, since both are initial loads.
     * The paging requests use 2 and 3.
     */
    override val type = 1

    private fun getToParameters(): Map<String, String> =
        mapOf(
            "expanded" to "true",
            "reverse" to "false",
            "presenceStatus" to "true"
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> =
        apiRest.getConversationMessages(userId, conversationId, getToParameters())
}
