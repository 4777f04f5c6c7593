/*
 * Loads the first page of a conversation known by its id; no pageHash is sent, so the request has
 * no anchor message.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.message.MessageApiRest
import io.reactivex.Single

internal class InitialiseWithConversationIdRequest(
    override val conversationId: String,
    val userId: String,
) : GetMessageRequest {

    /**
     * This shares type 1 with InitialiseWithConversationInfoRequest, so the type alone does not
     * tell which kind of addressing was used.
     */
    override val type = 1

    private val toParameters: Map<String, String>
        get() = mapOf(
            "expanded" to "true",
            "reverse" to "false",
            "presenceStatus" to "true",
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> {
        return apiRest.getConversationMessages(
            userId,
            conversationId,
            this.toParameters,
        )
    }
}
