/*
 * Fetches the page of messages before oldestMessageId in one conversation, and logs the ids and
 * query used.
 */
package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import timber.log.Timber
import io.reactivex.Single

class GetPreviousMessageRequest(
    val userId: String,
    override val conversationId: String,
    val oldestMessageId: String
) : GetMessageRequest {

    override val type = 2

    /**
     * next and reverse are false, mirroring the newer-page request, and pageHash anchors the page
     * at oldestMessageId.
     */
    private fun getToParameters(): Map<String, String> =
        mapOf(
            "pageHash" to oldestMessageId,
            "next" to "false",
            "reverse" to "false",
            "expanded" to "true",
            "presenceStatus" to "true"
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> {
        val result = apiRest.getConversationMessages(userId, conversationId, getToParameters())

        // The log is written when execute runs, but the HTTP request only goes out when the
        // returned Single is subscribed. Building the map a second time here does not change the
        // request.
        Timber.tag("MESSAGING_TAG").d("conversationId $conversationId user $userId to ${getToParameters()}")

        return result
    }
}
