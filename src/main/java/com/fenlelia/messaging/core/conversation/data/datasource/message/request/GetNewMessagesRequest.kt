/*
 * Fetches messages newer than a known message by conversation id, paging from lastMessageId with
 * next and reverse both set to true.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.message.MessageApiRest
import io.reactivex.Single

internal class GetNewMessagesRequest(
    override val conversationId: String,
    val lastMessageId: String,
    val userId: String,
) : GetMessageRequest {

    /**
     * Type 3 marks this kind of request; the two initialise requests use 1 and the previous-page
     * request uses 2.
     */
    override val type = 3

    /**
     * This is a getter, so a fresh map is built on every access; pageHash carries lastMessageId as
     * the anchor of the page.
     */
    private val parameters: Map<String, String>
        get() = mapOf(
            "pageHash" to lastMessageId,
            "next" to "true",
            "reverse" to "true",
            "expanded" to "true",
            "presenceStatus" to "true",
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> {
        return apiRest.getConversationMessages(
            userId,
            conversationId,
            parameters,
        )
    }
}
