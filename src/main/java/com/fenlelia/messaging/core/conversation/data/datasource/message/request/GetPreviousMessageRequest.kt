/*
 * Fetches an older page of a conversation anchored on oldestMessageId and logs the request. It
 * mirrors GetNewMessagesRequest but sets next and reverse to false.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.message.MessageApiRest
import timber.log.Timber
import io.reactivex.Single

internal class GetPreviousMessageRequest(
    val userId: String,
    override val conversationId: String,
    val oldestMessageId: String,
) : GetMessageRequest {

    override val type = 2

    /**
     * The map is rebuilt on every access, so execute builds it twice, once for the call and once
     * for the log line; both copies hold equal entries.
     */
    private val toParameters: Map<String, String>
        get() = mapOf(
            "pageHash" to oldestMessageId,
            "next" to "false",
            "reverse" to "false",
            "expanded" to "true",
            "presenceStatus" to "true",
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> {
        val conversationMessages = apiRest.getConversationMessages(
            userId,
            conversationId,
            this.toParameters,
        )
        // Retrofit's Single does not send until it is subscribed, so this log line records the
        // request being prepared, not its outcome.
        Timber.tag("MESSAGING_TAG")
            .d("conversationId $conversationId user $userId to ${this.toParameters}")
        return conversationMessages
    }
}
